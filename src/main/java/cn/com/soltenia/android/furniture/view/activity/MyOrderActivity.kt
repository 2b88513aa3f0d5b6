/*
 * Shows order statistics filtered by service type and by month. initView asks for unfiltered
 * statistics with order_source_id 0 and also asks for the service list. initObserver sends the
 * "getStatistics" results to four counters and turns the "getMServices" list into typeList
 * entries. Both filter bars share one PullDownPopupWindow. Each pick builds a new request from
 * sourceId and serviceTime, so the last choice in one filter carries over into the other.
 */
package cn.com.soltenia.android.furniture.view.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.common.utils.TimeFormatUtil
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivityMyOrderBinding
import cn.com.soltenia.android.furniture.model.MyOrderBean
import cn.com.soltenia.android.furniture.model.ServiceBean
import cn.com.soltenia.android.furniture.model.StatusBean
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view.popup.PullDownPopupWindow
import cn.com.soltenia.android.furniture.view_model.MyOrderVM
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

class MyOrderActivity : BaseActivity<ActivityMyOrderBinding, MyOrderVM>(), View.OnClickListener {
    /**
     * One popup instance serves both filters; setData is called before each showing so it lists
     * the options of whichever bar was tapped.
     */
    var pullDownPopup: PullDownPopupWindow? = null
    /**
     * Service id of the last type picked; it stays 0 until the user picks one, which matches the
     * first request.
     */
    private var sourceId = 0

    private var timePickerView: TimePickerView? = null
    /**
     * Filled only from the service response, so the type popup has no entries if it is opened
     * before that response arrives.
     */
    var typeList: ArrayList<StatusBean> = ArrayList<StatusBean>()
    var timeList: ArrayList<StatusBean> = ArrayList<StatusBean>()
    /**
     * Each entry's position becomes its status: 0 clears the month filter and 1 opens the month
     * picker.
     */
    private val timeString = arrayListOf<String>(
        "所有日期", "自定义日期"
    )

    private var mDate = ""
    /**
     * Month filter as formatted by the picker; while it is empty, no start_time is sent.
     */
    var serviceTime = ""

    override fun getViewModel(): MyOrderVM {
        return ViewModelProvider.NewInstanceFactory().create(MyOrderVM::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.activity_my_order
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            titleBarLayout.findViewById<TextView>(R.id.title_tv).text = "我的接单"
            titleBarLayout.findViewById<ImageButton>(R.id.title_left_ib).setOnClickListener(this@MyOrderActivity)
            layoutAllType.setOnClickListener(this@MyOrderActivity)
            llOrderState.setOnClickListener(this@MyOrderActivity)
        }
        pullDownPopup = PullDownPopupWindow(this@MyOrderActivity)
        val params = HashMap<String, String>()
        params["order_source_id"] = "0"
        // Observers registered in initObserver receive this result under the key "getStatistics".
        mViewModel?.getStatistics(params)
        //获取全部类型
        mViewModel?.getMServices()

        // Indexes 0 and 1 become status 0 and 1, and the time filter's click handler branches on
        // that status.
        timeString.forEachIndexed { index, s ->
            val statusBean = StatusBean()
            statusBean.status_name = s
            statusBean.status = index
            timeList.add(statusBean)
        }

    }

    override fun initObserver() {
        super.initObserver()
        // On success, the four data fields fill tvNumberOne to tvNumberFour in order. On any other
        // code, the message is shown and the counters keep their last values.
        mViewModel?.getData<MyOrderBean>("getStatistics")?.observe(this@MyOrderActivity, Observer { myOrderBeanBaseEntity: BaseEntity<MyOrderBean> ->
            if (Contacts.HTTP_SUCCESS == myOrderBeanBaseEntity.code) {
                binding.tvNumberOne.text = myOrderBeanBaseEntity.data?.a
                binding.tvNumberTwo.text = myOrderBeanBaseEntity.data?.b
                binding.tvNumberThree.text = myOrderBeanBaseEntity.data?.c
                binding.tvNumberFour.text = myOrderBeanBaseEntity.data?.d
            } else showToast(myOrderBeanBaseEntity.msg)
        })

        mViewModel?.getData<ArrayList<ServiceBean>>("getMServices")?.observe(this@MyOrderActivity, Observer { addServiceBeanEntity: BaseEntity<ArrayList<ServiceBean>> ->
            if (Contacts.HTTP_SUCCESS == addServiceBeanEntity.code) {
                // Each service id becomes the status that the type popup hands back, so it is what
                // gets sent as order_source_id. Entries are appended to whatever typeList already
                // holds.
                addServiceBeanEntity.data?.forEachIndexed { index, serviceBean ->
                    val statusBean = StatusBean()
                    statusBean.status = serviceBean.id
                    statusBean.status_name = serviceBean.name
                    typeList.add(statusBean)
                }
            } else showToast(addServiceBeanEntity.msg)
        })

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_left_ib -> onBackPressed()
            R.id.layout_all_type -> { //筛选选哪种服务
                pullDownPopup?.setData(typeList)
                pullDownPopup?.showAsPopupWindow(binding.layoutTop) { status_name, status ->
                    binding.tvOrderType.text = status_name
                    // A month picked earlier goes along, so both filters apply together.
                    sourceId = status
                    val params = HashMap<String, String>()
                    params["order_source_id"] = status.toString()
                    if (serviceTime.isNotEmpty()) params["start_time"] = serviceTime
                    mViewModel?.getStatistics(params)
                }
            }
            R.id.ll_order_state -> { //筛选订单时间
                pullDownPopup?.setData(timeList)
                pullDownPopup?.showAsPopupWindow(binding.layoutTop) { status_name, status ->
                    if (status == 0) {
                        binding.tvOrderState.text = status_name
                        serviceTime = ""
                        val params = HashMap<String, String>()
                        params["order_source_id"] = sourceId.toString()
                        mViewModel?.getStatistics(params)
                    } else {
                        showTimePicker()
                    }
                }
            }
        }
    }

    private fun showTimePicker() {
        // The picker is built once and reused, so the range end fixed here stays at the moment it
        // was first opened for the rest of the activity.
        if (timePickerView == null) {
            val startCalendar = Calendar.getInstance()
            val endCalendar = Calendar.getInstance()
            startCalendar.set(2021, 0, 1)
            val context: Context = this
            timePickerView = TimePickerBuilder(context, OnTimeSelectListener { date, v ->
                serviceTime = TimeFormatUtil.long2String(date.time, "yyyy-MM")
                binding.tvOrderState.text = serviceTime
                val params = HashMap<String, String>()
                params["order_source_id"] = sourceId.toString()
                params["start_time"] = serviceTime
                mViewModel?.getStatistics(params)
            })
                .setType(booleanArrayOf(true, true, false, false, false, false))
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(ActivityCompat.getColor(context, R.color.colorMain))
                .setCancelColor(ActivityCompat.getColor(context, R.color.colorTxtGray))
                .setDate(endCalendar)
                .setRangDate(startCalendar, endCalendar)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build()
        }
        timePickerView?.show()
    }

}
