/*
 * Lists the user's services in a RecyclerView and opens screens to add a service or edit one.
 * initView installs an empty ServiceAdapter and requests the list. The observer then hands each
 * successful result to that adapter. The add button opens SettleActivity, and an item's edit
 * button opens ServiceRangeActivity with the service id. SettleEvent and RangeEvent, delivered on
 * the main thread, each trigger a new list request.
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
import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivityServiceBinding
import cn.com.soltenia.android.furniture.event.RangeEvent
import cn.com.soltenia.android.furniture.event.SettleEvent
import cn.com.soltenia.android.furniture.model.ServiceBean
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view.adapter.ServiceAdapter
import cn.com.soltenia.android.furniture.view_model.ServiceVM
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 服务信息
 */
class ServiceActivity : BaseActivity<ActivityServiceBinding, ServiceVM>(), View.OnClickListener,
    BaseRvAdapter.OnClickItemListener {
    override fun layoutId(): Int {
        return R.layout.activity_service
    }

    override fun registerEventBus(): Boolean {
        return true
    }

    override fun getViewModel(): ServiceVM? {
        return ViewModelProvider.NewInstanceFactory().create(ServiceVM::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            titleBarLayout.run {
                findViewById<TextView>(R.id.title_tv).text = "服务信息"
                // The adapter starts with an empty list; the observer later fills this same
                // instance, which it reads back through the recycler.
                val serviceRecycler = binding.serviceRecycler
                serviceRecycler.layoutManager = LinearLayoutManager(mContext)
                val adapter = ServiceAdapter(mContext, ArrayList())
                adapter.onClickItemListener = this@ServiceActivity
                serviceRecycler.adapter = adapter
                findViewById<ImageButton>(R.id.title_left_ib).setOnClickListener(this@ServiceActivity)
            }
            binding.serviceAddBtn.setOnClickListener(this@ServiceActivity)
            mViewModel?.getServiceList()
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Listens on the "getMServices" key; null data on success is ignored and a failure code
        // only shows the message.
        mViewModel?.getData<ArrayList<ServiceBean>>("getMServices")?.observe(this,
            Observer {
                if (Contacts.HTTP_SUCCESS == it.code) {
                    val services = it.data
                    if (null != services) {
                        // The cast holds because initView always installs a ServiceAdapter before
                        // any result arrives.
                        val adapter = binding.serviceRecycler.adapter as ServiceAdapter
                        adapter.addAll(services)
                    }
                } else {
                    showToast(it.msg)
                }
            })
    }

    override fun onClick(v: View?) {
        v?.run {
            when (id) {
                R.id.title_left_ib -> {
                    onBackPressed()
                }
                R.id.service_add_btn -> {
                    startActivity(Intent(mContext, SettleActivity::class.java))
                }
                else -> {}
            }
        }
    }

    /**
     * position indexes the adapter's current list; only the edit button acts, and other item views
     * fall through.
     */
    override fun onClickItem(adapter: BaseRvAdapter<*>, view: View, position: Int, tag: Int) {
        if (adapter is ServiceAdapter) {
            val serviceBean = adapter.list[position]
            when (view.id) {
                R.id.item_service_edit_ib -> {
                    val intent = Intent(mContext, ServiceRangeActivity::class.java)
                    // The next screen reads the service id under the key "service_id".
                    intent.putExtra("service_id", serviceBean.id)
                    startActivity(intent)
                }
                else -> {}
            }
        }
    }

    /**
     * Sent when another screen finishes settling a service; the list is requested again so the new
     * entry can appear.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SettleEvent) {
        mViewModel?.getServiceList()
    }

    /**
     * Sent when a service's range changes; the list is requested again in the same way as for
     * SettleEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RangeEvent) {
        mViewModel?.getServiceList()
    }
}
