/*
 * Lists system notices and opens one in WebActivity when its text is tapped. initView installs an
 * empty HelpAdapter and asks NoticeVM for the list. The observer on "getSystemNoticeList" adds the
 * returned BannerBean items to that same adapter. Item clicks come back through onClickItem, which
 * reads the bean by position from the adapter's list.
 */
package cn.com.soltenia.android.furniture.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivityNoticeBinding
import cn.com.soltenia.android.furniture.model.BannerBean
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view.adapter.HelpAdapter
import cn.com.soltenia.android.furniture.view.widget.RecycleViewDivider
import cn.com.soltenia.android.furniture.view_model.NoticeVM

class NoticeActivity : BaseActivity<ActivityNoticeBinding, NoticeVM>(),
    BaseRvAdapter.OnClickItemListener, View.OnClickListener {

    override fun layoutId(): Int {
        return R.layout.activity_notice
    }

    override fun getViewModel(): NoticeVM? {
        return ViewModelProvider.NewInstanceFactory().create(NoticeVM::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarLayout.findViewById<TextView>(R.id.title_tv).text = "系统通知"
        binding.noticeRecycler.layoutManager = LinearLayoutManager(mContext)
        binding.noticeRecycler.addItemDecoration(RecycleViewDivider(mContext,LinearLayoutManager.HORIZONTAL))
        // Starts empty; rows appear only after the notice response is added in initObserver.
        val adapter = HelpAdapter(mContext, ArrayList())
        adapter.onClickItemListener = this
        binding.noticeRecycler.adapter = adapter
        binding.titleBarLayout.findViewById<ImageButton>(R.id.title_left_ib).setOnClickListener(this)

        mViewModel?.getSystemNoticeList()

    }

    override fun initObserver() {
        super.initObserver()
        mViewModel?.getData<ArrayList<BannerBean>>("getSystemNoticeList")?.observe(this, Observer {
            if (Contacts.HTTP_SUCCESS==it.code) {
                // A successful response with null data leaves the list as it was.
                it.data?.let {data ->
                    val adapter = binding.noticeRecycler.adapter as HelpAdapter
                    adapter.addAll(data)
                }
            } else showToast(it.msg)
        })

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_left_ib -> onBackPressed()
        }
    }

    /**
     * Only clicks from a HelpAdapter on item_help_content_tv do anything; other adapters and views
     * are ignored.
     */
    override fun onClickItem(adapter: BaseRvAdapter<*>, view: View, position: Int, tag: Int) {
        if (adapter is HelpAdapter) {
            val bean = adapter.list[position]
            when (view.id) {
                R.id.item_help_content_tv -> {
                    val intent = Intent(mContext, WebActivity::class.java)
                    // WebActivity receives the notice name and content under the "title" and
                    // "content" extras.
                    intent.putExtra("title", bean.name)
                    intent.putExtra("content", bean.content)
                    startActivity(intent)

                }
            }
        }
    }

}
