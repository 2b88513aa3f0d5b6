/*
 * Shows a pull-to-refresh list of SchedulingBean entries for one service id. initView reads
 * service_id from the newInstance arguments, sets up the recycler with an empty ScheduleAdapter
 * and the refresh colours, and then requests data through SchedulingVM; onRefresh repeats the same
 * request. initObserver watches the "getSchedulingOrder" result, stops the spinner on every
 * result, and either hands the list to the adapter or shows the error layout with the message.
 */
package cn.com.soltenia.android.furniture.view.fragment

import cn.com.soltenia.android.furniture.model.SchedulingBean
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.com.soltenia.android.common.base.BaseFragment
import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.FragmentBaseOrderBinding
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view.adapter.ScheduleAdapter
import cn.com.soltenia.android.furniture.view_model.SchedulingVM

class SchedulingFragment : BaseFragment<FragmentBaseOrderBinding, SchedulingVM>(), BaseRvAdapter.OnClickItemListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Stays 1 when no argument is given, matching the getInt default in initView.
     */
    var serviceId = 1
    override fun getViewModel(): SchedulingVM {
        // NewInstanceFactory.create builds a new SchedulingVM on each call; it is not kept in a
        // ViewModelStore.
        return ViewModelProvider.NewInstanceFactory().create(SchedulingVM::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            serviceId = it.getInt("service_id", 1)
        }
        binding?.let {
            with(it.recycler) {
                layoutManager = LinearLayoutManager(context)
                adapter = ScheduleAdapter(requireActivity(), arrayListOf())

            }
            it.refreshLayout.apply {
                setColorSchemeResources(
                    android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light
                )
                setOnRefreshListener(this@SchedulingFragment)
            }
        }
        // The adapter is attached before this first request, because the observer casts
        // recycler.adapter to ScheduleAdapter when results arrive.
        mViewModel?.getSchedulingOrder(serviceId)
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel?.let {
            // The key must match the one the view model publishes under; if getData returns null,
            // nothing is observed.
            it.getData<ArrayList<SchedulingBean>>("getSchedulingOrder")?.observe(this, { entity ->
                binding!!.refreshLayout.isRefreshing = false
                // A success with null data only stops the spinner and leaves the list and the
                // error layout as they were.
                if (Contacts.HTTP_SUCCESS == entity.code) {
                    entity.data?.let {data->
                        hideView(binding!!.historyErrorLayout)
                        with(binding!!.recycler){
                            (adapter as ScheduleAdapter).addAll(data)
                        }
                    }
                } else {
                    // The string template turns a null msg into the text "null".
                    binding!!.historyErrorTv.text = "${entity.msg}"
                    showView(binding!!.historyErrorLayout)
                }
            })

        }
    }

    /**
     * Left empty, so a schedule row tap triggers nothing here.
     */
    override fun onClickItem(adapter: BaseRvAdapter<*>, view: View, position: Int, tag: Int) {

    }

    override fun onRefresh() {
        // Reloads with the serviceId read in initView; the observer clears the refreshing flag.
        mViewModel?.getSchedulingOrder(serviceId)
    }

    override fun layoutId(): Int = R.layout.fragment_base_order

    companion object {
        @JvmStatic
        fun newInstance(
            serviceId: Int
        ): SchedulingFragment {
            val fragment = SchedulingFragment()
            val bundle = Bundle().apply {
                putInt("service_id", serviceId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
