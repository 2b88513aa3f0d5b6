/*
 * Lets the user edit a service's range. Two text fields open one shared RegionPopupWindow, in
 * which the user drills down through region levels. The chosen areas, plus vehicle details for
 * service type 4, are gathered in one params map and sent through ServiceRangeVM.editRange. Region
 * lists arrive asynchronously through the "getRegion" LiveData, and the regionType and levelType
 * fields decide how each reply and each popup tap is handled, so they must be set before a request
 * goes out. A successful edit posts RangeEvent and closes the screen.
 */
package cn.com.soltenia.android.furniture.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.common.base.BasePopupWindow
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivityServiceRangeBinding
import cn.com.soltenia.android.furniture.event.RangeEvent
import cn.com.soltenia.android.furniture.model.RegionBean
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view.popup.RegionPopupWindow
import cn.com.soltenia.android.furniture.view_model.ServiceRangeVM
import org.greenrobot.eventbus.EventBus

class ServiceRangeActivity : BaseActivity<ActivityServiceRangeBinding, ServiceRangeVM>(), View.OnClickListener, BasePopupWindow.OnClickBtnListener {

    /**
     * Created on first use by showRegion and reused for both fields, so its listener and state
     * carry over between openings.
     */
    private var regionPopup: RegionPopupWindow? = null
    /**
     * Cache of the top-level list, which is fetched with an empty parent code; once it is filled,
     * later openings reuse it without a request.
     */
    private val provinceList = ArrayList<RegionBean>()
    /**
     * Request body built up over the screen's life: area keys are written when a selection is
     * confirmed, and vehicle keys just before submit.
     */
    private val params = HashMap<String,String>()
    /**
     * Level the popup is showing: 0 for the top list, and 1 and 2 for the deeper levels reached by
     * tapping items.
     */
    private var regionType = 0
    /**
     * Field the popup is filling: 0 for settleServiceCodeCityTv and the au_area_hexin keys, 1 for
     * settleServiceKeynoteCityTv and the au_area_zhong keys.
     */
    private var levelType = 0
    private var serviceId = 0

    override fun getViewModel()= ViewModelProvider.NewInstanceFactory().create(ServiceRangeVM::class.java)

    override fun initView(savedInstanceState: Bundle?) {
        serviceId = intent.getIntExtra("service_id",0)
        params["servetype"] = serviceId.toString()

        binding.titleBarLayout.findViewById<TextView>(R.id.title_tv).text = "修改服务范围"

        // Service type 4 also asks for vehicle details
        if(4 == serviceId){
            showView(binding.settleTransportCarLayout)
        }

        binding.titleBarLayout.findViewById<ImageButton>(R.id.title_left_ib).setOnClickListener(this)
        binding.settleServiceCodeCityTv.setOnClickListener(this)
        binding.settleServiceKeynoteCityTv.setOnClickListener(this)
        binding.serviceRangeBtn.setOnClickListener(this)
    }

    override fun initObserver() {
        super.initObserver()

        // A reply is routed by regionType as it stands when the reply arrives. Only top-level
        // replies are cached, and every successful reply is shown in the popup.
        mViewModel?.getData<ArrayList<RegionBean>>("getRegion")?.observe(this, Observer<BaseEntity<ArrayList<RegionBean>>> { entity ->
            if (Contacts.HTTP_SUCCESS == entity.code) {
                entity.data?.let {
                    if (regionType == 0) {
                        provinceList.addAll(it)
                    }
                    regionPopup?.addAll(it,true)
                }
            } else {
                showToast(entity.msg)
            }
        })

        // The message is toasted whatever the result; only success notifies listeners and
        // finishes.
        mViewModel?.getData<Any>("editRange")?.observe(this, Observer<BaseEntity<Any>> { entity ->
            showToast(entity.msg)
            if (Contacts.HTTP_SUCCESS == entity.code){
                EventBus.getDefault().post(RangeEvent())
                finish()
            }
        })
    }

    override fun onClick(v: View?) {
        v?.let {
            when(it.id){
                R.id.title_left_ib-> onBackPressed()

                R.id.settle_service_code_city_tv ->{
                    // Both field handlers reset the popup to a single-choice top level before
                    // loading, and differ only in levelType.
                    showRegion()
                    levelType = 0
                    regionType = 0
                    regionPopup?.regionType = 0
                    regionPopup?.maxCount = 1
                    if(provinceList.size == 0) {
                        mViewModel?.getRegion("")
                    }else{
                        regionPopup?.addAll(provinceList,true)
                    }
                }

                R.id.settle_service_keynote_city_tv ->{
                    showRegion()
                    levelType = 1
                    regionType = 0
                    regionPopup?.regionType = 0
                    regionPopup?.maxCount = 1
                    if(provinceList.size == 0) {
                        mViewModel?.getRegion("")
                    }else{
                        regionPopup?.addAll(provinceList,true)
                    }
                }

                R.id.service_range_btn ->{
                    val code = binding.settleServiceCodeCityTv.text.toString()
                    // Only the core area field is required. The check reads the displayed text,
                    // which onClickBtn sets in the same step as the matching params keys.
                    if(TextUtils.isEmpty(code)){
                        showToast("请选择核心区域")
                        return
                    }

                    if(4 == serviceId){
                        val carType = binding.settleTransportCarModelEt.text.toString()
                        // Empty vehicle fields are left out instead of being sent as blank values,
                        // also when an earlier submit that failed had them filled.
                        if(!TextUtils.isEmpty(carType)){
                            params["vehicle_type"] = carType
                        } else params.remove("vehicle_type")

                        val load = binding.settleTransportCarLoadEt.text.toString()
                        if(!TextUtils.isEmpty(load)){
                            params["load"] = load
                        } else params.remove("load")

                        val cube = binding.settleTransportCarSizeEt.text.toString()
                        if(!TextUtils.isEmpty(cube)){
                            params["cube"] = cube
                        } else params.remove("cube")
                    }

                    mViewModel?.editRange(params)
                }
                else ->{}
            }
        }
    }

    /**
     * Shows the popup, creating it on the first call, and then clears its province and area values
     * so that an earlier pick does not carry into the new one.
     */
    private fun showRegion(){
        if(null == regionPopup){
            regionPopup = RegionPopupWindow(mContext)
            regionPopup?.onClickBtnListener = this
        }
        regionPopup?.showPopupWindow()

        regionPopup?.province = ""
        regionPopup?.area = ""
    }

    override fun onClickBtn(popupWindow: BasePopupWindow<*>, view: View, tag: Int) {
        if (popupWindow is RegionPopupWindow) {
            when (view.id) {
                R.id.popup_region_sure -> {
                    if (levelType == 0) {
                        // On confirm, the popup's area text and areaIds go to the field chosen by
                        // levelType; confirming again overwrites the earlier values.
                        val area = popupWindow.area
                        binding.settleServiceCodeCityTv.text = area
                        params["au_area_hexin"] = area
                        params["au_area_hexin_id"] = popupWindow.areaIds
                    } else {
                        val area = popupWindow.area
                        binding.settleServiceKeynoteCityTv.text = area
                        params["au_area_zhong"] = area
                        params["au_area_zhong_id"] = popupWindow.areaIds
                    }
                }

                // Returning to the top level reuses the cache when it is filled.
                R.id.popup_region_province_tv -> {
                    regionType = 0
                    popupWindow.regionType = 0
                    popupWindow.maxCount = 1
                    if (provinceList.size == 0) {
                        mViewModel?.getRegion("")
                    } else {
                        popupWindow.addAll(provinceList,true)
                    }
                }

                // tag is sent as the parent code of the next request, so tag 12 calls
                // getRegion("12"). From level 0 this moves to level 1; from level 1 or 2 it moves
                // to, or stays at, level 2. There the core field allows up to 5 picks and the
                // keynote field up to 2.
                R.id.item_region_layout -> {
                    if (regionType == 0) {
                        regionType = 1
                        popupWindow.regionType = 1
                        popupWindow.maxCount = 1
                        mViewModel?.getRegion(tag.toString())
                    } else {
                        regionType = 2
                        popupWindow.regionType = 2
                        popupWindow.maxCount = if (levelType == 0) 5 else 2
                        mViewModel?.getRegion(tag.toString())
                    }
                }
            }
        }
    }

    override fun layoutId() = R.layout.activity_service_range
}
