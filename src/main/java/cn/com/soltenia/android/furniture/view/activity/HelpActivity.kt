/*
 * Shows a list of help entries fetched through HelpVM and opens a tapped entry's content in
 * WebActivity. initView installs a HelpAdapter with an empty list, wires the title bar back button
 * and asks the view model for the list. initObserver listens under the "getHelpList" key and hands
 * each successful result to that same adapter, while row taps come back through onClickItem.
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
import androidx.recyclerview.widget.RecyclerView
import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivityHelpBinding
import cn.com.soltenia.android.furniture.model.BannerBean
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view.adapter.HelpAdapter
import cn.com.soltenia.android.furniture.view.widget.RecycleViewDivider
import cn.com.soltenia.android.furniture.view_model.HelpVM

class HelpActivity : BaseActivity<ActivityHelpBinding, HelpVM>(), View.OnClickListener,
    BaseRvAdapter.OnClickItemListener {
    override fun getViewModel(): HelpVM {
        return ViewModelProvider.NewInstanceFactory().create(HelpVM::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.activity_help
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarLayout.findViewById<TextView>(R.id.title_tv).apply {
            text = "使用帮助"
        }
        binding.helpRecycler.apply {
            layoutManager = LinearLayoutManager(mContext)
            addItemDecoration(RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL))
            // The adapter starts empty, so rows appear only after the observer in initObserver
            // passes it fetched data; registering this activity as listener is what routes row
            // taps to onClickItem.
            val rvAdapter = HelpAdapter(mContext, ArrayList<BannerBean>())
            rvAdapter.onClickItemListener = this@HelpActivity
            adapter = rvAdapter
        }
        //控件点击事件
        binding.titleBarLayout.findViewById<ImageButton>(R.id.title_left_ib)
            .setOnClickListener(this)
        mViewModel?.getHelpList()
    }

    override fun initObserver() {
        super.initObserver()
        // The key has to match the one HelpVM publishes the help list under; a non-success code
        // shows the server message instead, and a success with null data leaves the list
        // unchanged.
        mViewModel?.getData<ArrayList<BannerBean>>("getHelpList")?.observe(this, object : Observer<BaseEntity<ArrayList<BannerBean>>> {
            override fun onChanged(entity: BaseEntity<ArrayList<BannerBean>>) {
                if (Contacts.HTTP_SUCCESS == entity.code) {
                    val list = entity.data
                    // The cast relies on initView having set a HelpAdapter on this recycler.
                    if (list != null) {
                        (binding.helpRecycler.adapter as HelpAdapter).addAll(list)
                    }
                } else {
                    showToast(entity.msg)
                }
            }
        })
    }


    override fun onClick(v: View?) {
        if (v != null) {
            // Only the title bar back button is handled; any other view id is ignored.
            when (v.id) {
                R.id.title_left_ib -> {
                    onBackPressed()
                }
            }
        }
    }

    override fun onClickItem(
        adapter: BaseRvAdapter<*>,
        view: View,
        position: Int,
        tag: Int
    ) {
        if (adapter is HelpAdapter) {
            val bean = adapter.list[position]
            // Only taps on the content text view open WebActivity, passing the entry's name as
            // "title" and its content as "content"; other views in the row do nothing here.
            when (view.id) {
                R.id.item_help_content_tv -> {
                    val intent = Intent(mContext, WebActivity::class.java)
                    intent.putExtra("title", bean.name)
                    intent.putExtra("content", bean.content)
                    startActivity(intent)
                }

            }
        }
    }


}
