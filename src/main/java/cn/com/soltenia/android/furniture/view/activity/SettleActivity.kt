/*
 * Drives a three-step sign-up for a service worker and sends each step's answers to SettleVM. Step
 * 1 picks a service type and, if offered, a bond option. Step 2 picks the core and key service
 * regions. Step 3 collects identity and licence photos, plus vehicle details for service 4. Each
 * step's fields pile up in one shared params map, sent by applySettle with params["step"] equal to
 * the current step. The applySettle observer reads step again to decide which screen to show next.
 * At start, isBond sets the document flags, and isSettleIn may restore an unfinished application
 * straight to step 2 or 3. Photos from the camera or album fill a SparseArray keyed by photoType,
 * and the uploadCard observer uploads them one after another before the final submit.
 */
package cn.com.soltenia.android.furniture.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.common.base.BasePopupWindow
import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.common.utils.CacheUtil
import cn.com.soltenia.android.common.utils.FileUtil
import cn.com.soltenia.android.common.utils.GlideUtil
import cn.com.soltenia.android.common.utils.MLog
import cn.com.soltenia.android.common.utils.PermissionHelper
import cn.com.soltenia.android.common.utils.ScreenUtil
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivitySettleBinding
import cn.com.soltenia.android.furniture.event.AlbumEvent
import cn.com.soltenia.android.furniture.event.SettleEvent
import cn.com.soltenia.android.furniture.model.CommonEnum
import cn.com.soltenia.android.furniture.model.RegionBean
import cn.com.soltenia.android.furniture.model.ServiceBean
import cn.com.soltenia.android.furniture.model.SettleBean
import cn.com.soltenia.android.furniture.model.TypeBean
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.util.LocationHelper
import cn.com.soltenia.android.furniture.view.adapter.SettleServiceAdapter
import cn.com.soltenia.android.furniture.view.popup.AlertPopupWindow
import cn.com.soltenia.android.furniture.view.popup.LoadPopupWindow
import cn.com.soltenia.android.furniture.view.popup.PhotoPopupWindow
import cn.com.soltenia.android.furniture.view.popup.RegionPopupWindow
import cn.com.soltenia.android.furniture.view_model.SettleVM

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is its own click, popup-button, list-item and location listener, so every widget,
 * popup and location fix reports back into this one object and reads or changes the same step,
 * params and photo state.
 */
class SettleActivity : BaseActivity<ActivitySettleBinding, SettleVM>(), View.OnClickListener,
    BasePopupWindow.OnClickBtnListener, BaseRvAdapter.OnClickItemListener, AMapLocationListener {

    /**
     * Holds the service type the user chose or that was restored. Its id decides the vehicle
     * fields (id 4) and whether licences can be needed (id 2 or 4).
     */
    private var serviceBean: ServiceBean = ServiceBean()
    /**
     * Nullable because isSettleIn assigns t.data to it, which may be null. Its serviceId and
     * bondId are read later for the BondActivity intents.
     */
    private var settleBean: SettleBean? = SettleBean()
    /**
     * Holds 1, 2 or 3, the screen on display. It is sent as params["step"] and read again when the
     * applySettle response arrives, so it must still hold the submitted step at that moment.
     */
    private var step: Int = 1
    /**
     * Collects request fields across all steps and is never cleared, so fields set earlier, such
     * as servetype and the region keys, go along with every later applySettle call.
     */
    private val params = HashMap<String, Any>()
    /**
     * Caches the top-level region list. It is filled only when a getRegion response arrives while
     * regionType is 0, so the region popups fetch provinces from the server just once.
     */
    private val provinceList = ArrayList<RegionBean>()
    /**
     * Runs parallel to serviceTv. Indexes 0 to 2 come from the order they are added in initView
     * and are the values changeItem receives.
     */
    private val serviceLayout = ArrayList<LinearLayout>()
    private val serviceTv = ArrayList<TextView>()

    private var alertPopup: AlertPopupWindow? = null
    private var photoPopup: PhotoPopupWindow? = null
    private var regionPopup: RegionPopupWindow? = null
    private var loadPopup: LoadPopupWindow? = null

    private var photoFile: File? = null
    /**
     * True when the server reports isDriverCard == 1. In that case licence photos are never asked
     * for, even for service 2 or 4.
     */
    private var isUploadDrivers: Boolean = false
    /**
     * Starts as true and is replaced by isIdCard == 0 once isBond answers. While true, step 3
     * shows the identity slots and requires those photos.
     */
    private var needIdCard: Boolean = true
    /**
     * Set from isBond as isBond == 0. It decides whether the cancel button on the final alert
     * opens bond payment before this screen closes.
     */
    private var needBond: Boolean = true
    /**
     * True only for service 2 or 4 when licences have not been uploaded yet. It adds slots 2 and 3
     * to both the photo check and the upload chain.
     */
    private var needDrivers: Boolean = false

    /**
     * Keys 0 and 1 are the identity front and back, and keys 2 and 3 are the two licence slots.
     * put replaces an existing key, so size() counts the distinct slots filled, not the number of
     * picks.
     */
    private val photos = SparseArray<File>()
    /**
     * Written before a photo is picked so the result lands in the right slot. The upload chain
     * then rewrites it to track which slot is uploading, so the upload observer files each
     * response under this value.
     */
    private var photoType = 0
    /**
     * Region level shown in the popup. 0 is the top level, 1 follows a top-level pick, and 2
     * follows any further pick. The getRegion observer checks it to decide whether to cache the
     * result.
     */
    private var regionType: Int = 0
    /**
     * Selects the field the region popup fills on confirm: 0 fills the core field (au_area_hexin
     * keys) and 1 fills the key field (au_area_zhong keys).
     */
    private var levelType: Int = 0
    /**
     * Adapter position of the last tapped service row. It starts at 0, which matches the row
     * preselected when the service types load, and the next button reads that row's bondBean.
     */
    private var mPosition: Int = 0
    /**
     * Index into the adapter's selectedList, read when step 1 succeeds. With its value 0 it picks
     * the same entry the next button already took as serviceBean.
     */
    private var serviceStep: Int = 0

    /**
     * Created on the first startLocation that has permission, and destroyed after each location
     * callback and in onDestroy.
     */
    private var locationHelper: LocationHelper? = null

    override fun layoutId(): Int = R.layout.activity_settle

    /**
     * NewInstanceFactory.create builds SettleVM directly through its no-argument constructor.
     */
    override fun getViewModel(): SettleVM =
        ViewModelProvider.NewInstanceFactory().create(SettleVM::class.java)

    /**
     * Registers with EventBus so that onEvent receives the AlbumEvent posted after an album pick.
     */
    override fun registerEventBus(): Boolean = true

    /**
     * Puts the screen in its step 1 state, wires every clickable view to onClick, and starts the
     * isBond → getServiceTypes/isSettleIn chain that fills and possibly restores the screen.
     */
    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            titleBarLayout.findViewById<TextView>(R.id.title_tv).text = "申请入驻"
            showView(titleBarLayout.findViewById<TextView>(R.id.title_right_tv))
            titleBarLayout.findViewById<TextView>(R.id.title_right_tv).text = "帮助"

            // The order added here fixes the indexes used by changeItem: 0 is transport, 1
            // install, 2 repair.
            serviceLayout.add(settleTransportLayout)
            serviceLayout.add(settleInstallLayout)
            serviceLayout.add(settleRepairLayout)
            serviceTv.add(settleTransportTv)
            serviceTv.add(settleInstallTv)
            serviceTv.add(settleRepairTv)

            // Marks the first entry as the selected one when the screen opens.
            changeItem(0)

            settleServiceTypeRecycler.layoutManager = LinearLayoutManager(mContext)
            // Starts with no items. The getServiceTypes observer fills it, and onClickItem handles
            // selection.
            val typeAdapter = SettleServiceAdapter(mContext, ArrayList())
            typeAdapter.onClickItemListener = this@SettleActivity
            settleServiceTypeRecycler.adapter = typeAdapter
            (settleServiceTypeRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            titleBarLayout.findViewById<ImageButton>(R.id.title_left_ib).setOnClickListener(this@SettleActivity)
            titleBarLayout.findViewById<TextView>(R.id.title_right_tv).setOnClickListener(this@SettleActivity)
            settleTransportLayout.setOnClickListener(this@SettleActivity)
            settleInstallLayout.setOnClickListener(this@SettleActivity)
            settleRepairLayout.setOnClickListener(this@SettleActivity)
            settleNextBtn.setOnClickListener(this@SettleActivity)
            settleBackBtn.setOnClickListener(this@SettleActivity)
            settleIdentifyPositiveLayout.setOnClickListener(this@SettleActivity)
            settleIdentifyBackLayout.setOnClickListener(this@SettleActivity)
            settleServiceCodeCityTv.setOnClickListener(this@SettleActivity)
            settleServiceKeynoteCityTv.setOnClickListener(this@SettleActivity)
            settleDriversLicenseLayout.setOnClickListener(this@SettleActivity)
            settleDrivingLicenseLayout.setOnClickListener(this@SettleActivity)
            settleDriversLicenseReference.setOnClickListener(this@SettleActivity)
            settleDrivingLicenseReference.setOnClickListener(this@SettleActivity)

            // The isBond observer loads the service types and an unfinished application once the
            // flags are known.
            mViewModel?.isBond()
        }
    }

    override fun initObserver() {
        super.initObserver()
        // On success, marks the first service selected and sets lastSelectedPosition to 0 before
        // adding the items. This way onClickItem's first deselect clears the right row, and the
        // next button has a selected item without any tap. A failure only shows the server
        // message.
        mViewModel?.getData<ArrayList<ServiceBean>>("getServiceTypes")?.observe(this, object : Observer<BaseEntity<ArrayList<ServiceBean>>>{
            override fun onChanged(t: BaseEntity<ArrayList<ServiceBean>>) {
                if (Contacts.HTTP_SUCCESS == t.code){
                    t.data?.apply {
                        this[0].isSelected = true
                        (binding.settleServiceTypeRecycler.adapter as SettleServiceAdapter).run {
                            lastSelectedPosition = 0
                            addAll(this@apply)
                        }
                    }
                } else {
                    showToast(t.msg)
                }
            }

        })

        // Reads the server's 0/1 flags. For example, isIdCard=1, isBond=0, isDriverCard=1 gives
        // needIdCard=false, needBond=true and isUploadDrivers=true. A response with no data sets
        // nothing and starts none of the follow-up requests.
        mViewModel?.getData<TypeBean>("isBond")?.observe(this, object : Observer<BaseEntity<TypeBean>> {

            override fun onChanged(t: BaseEntity<TypeBean>) {
                t.data?.also {
                    needIdCard = it.isIdCard == 0
                    needBond = it.isBond == 0
                    isUploadDrivers = 1 == it.isDriverCard

                    // Loaded once the flags are known, so isSettleIn restores the screens with
                    // the current needIdCard and isUploadDrivers values.
                    mViewModel?.getServiceTypes()
                    mViewModel?.isSettleIn()
                }
            }

        })

        // regionType is read when the response arrives, not when it was requested, so a response
        // is cached as the province list only if the popup is still at level 0. Either way, the
        // items replace or fill the popup through addAll(…, true).
        mViewModel?.getData<ArrayList<RegionBean>>("getRegion")?.observe(this, object : Observer<BaseEntity<ArrayList<RegionBean>>> {

            override fun onChanged(t: BaseEntity<ArrayList<RegionBean>>) {
                if (Contacts.HTTP_SUCCESS == t.code){
                    t.data?.apply {
                        if (regionType == 0)
                            provinceList.addAll(this)
                        regionPopup?.addAll(this, true)
                    }
                } else {
                    showToast(t.msg)
                }
            }
        })

        // Only a successful response means there is an unfinished application to resume. The
        // server's step is the last step completed, so server step 1 shows the region screen and
        // sets local step 2, and server step 2 shows the identity screen and sets local step 3.
        // Any other step value stores the data but changes no screen.
        mViewModel?.getData<SettleBean>("isSettleIn")?.observe(this, object : Observer<BaseEntity<SettleBean>> {

            @SuppressLint("SetTextI18n")
            override fun onChanged(t: BaseEntity<SettleBean>) {
                if (Contacts.HTTP_SUCCESS == t.code){
                    showToast("您有信息未填写完，请先完成！")
                    settleBean = t.data
                    t.data?.apply {
                        params["servetype"] = this.serviceId
                        serviceBean.id = this.serviceId
                        this@SettleActivity.step = this.step
                        // The restore path can only turn needDrivers on. It never clears it.
                        if (2 == serviceId || 4 == serviceId) {
                            if (!isUploadDrivers)
                                needDrivers = true
                        }
                        if (1 == this@SettleActivity.step){
                            // At launch the service-type list is the visible screen, so it slides
                            // out here. animOut hides it when the slide ends.
                            animOut(binding.settleServiceTypeRecycler)
                            showView(binding.settleServiceRangeLayout)
                            animEntry(binding.settleServiceRangeLayout)

                            binding.settleProcess2Tv.setBackgroundResource(R.drawable.process_selected)
                            binding.settleProcess2Tv.setTextColor(Color.WHITE)
                            binding.settleProgress.progress = 3

                            binding.settleServiceTv.text = "请选择服务范围"

                            showView(binding.settleServiceTypeTv)
                            binding.settleServiceTypeTv.text = "(${this.serviceName})"
                            // The popup shows the service name, restored here rather than taken
                            // from the adapter's selection.
                            regionPopup?.serviceType = this.serviceName

                            if (4 == serviceId) {
                                binding.settleServiceCodeLabel.text = "核心服务城市"
                                binding.settleServiceKeynoteLabel.text = "重点服务城市"
                            } else {
                                binding.settleServiceCodeLabel.text = "核心服务区域"
                                binding.settleServiceKeynoteLabel.text = "重点服务区域"
                            }

                            // Requests the current city so the region screen can show how many
                            // workers are in it. The location fix then triggers getWorkCount.
                            startLocation()
                            showView(binding.settleBackBtn)
                            this@SettleActivity.step = 2
                        } else if(2 == this@SettleActivity.step) {
                            animOut(binding.settleServiceTypeRecycler)
                            showView(binding.settleIdentifyLayout)
                            animEntry(binding.settleIdentifyLayout)
                            if (4 == serviceBean.id) {
                                showView(binding.settleTransportCarLayout)
                            } else {
                                hideView(binding.settleTransportCarLayout)
                            }

                            binding.settleProcess2Tv.setBackgroundResource(R.drawable.process_selected)
                            binding.settleProcess2Tv.setTextColor(Color.WHITE)

                            // Shows the regions the server already holds, so the step 2 screen is
                            // filled if the user goes back from step 3.
                            binding.settleServiceCodeCityTv.text = settleBean?.codeRegion
                            binding.settleServiceKeynoteCityTv.text = settleBean?.majorRegion

                            binding.settleProcess3Tv.setBackgroundResource(R.drawable.process_selected)
                            binding.settleProcess3Tv.setTextColor(Color.WHITE)
                            binding.settleProgress.progress = 4

                            binding.settleServiceTv.text = "身份认证"
                            binding.settleNextBtn.text = "确认并提交"

                            hideView(binding.settleServiceTypeTv)

                            if (!needIdCard) {
                                hideView(binding.settleIdentifyPositiveLabel)
                                hideView(binding.settleIdentifyPositiveLayout)
                                hideView(binding.settleIdentifyBackLabel)
                                hideView(binding.settleIdentifyBackLayout)
                            }

                            if (needDrivers) {
                                showView(binding.settleDriversLicenseTv)
                                showView(binding.settleDriversLicenseLayout)
                                showView(binding.settleDrivingLicenseTv)
                                showView(binding.settleDrivingLicenseLayout)
                            }

                            showView(binding.settleBackBtn)
                            // Copies the stored regions into params so a later step 2 or step 3
                            // submit sends them without the region popup being reopened.
                            params["au_area_hexin"] = this.codeRegion
                            params["au_area_hexin_id"] = this.codeId
                            params["au_area_zhong"] = this.majorRegion
                            params["au_area_zhong_id"] = this.majorId
                            this@SettleActivity.step = 3
                        }
                    }
                }
            }
        })

        // Runs the upload chain in slot order 0 → 1 → 2 → 3, or 2 → 3 when only licences are
        // needed. Each success saves the returned URL and data under the slot's keys and starts
        // the next upload. For example, with both document kinds needed, four uploads run and the
        // fourth calls applySettle with step 3. Any failure stops the chain and closes the loading
        // popup.
        mViewModel?.getData<Any>("uploadCard")?.observe(this, object : Observer<BaseEntity<Any>> {

            override fun onChanged(t: BaseEntity<Any>) {
                when {
                    Contacts.HTTP_SUCCESS == t.code -> {
                        when (photoType) {
                            0 -> {
                                params["au_idcard_a"] = t.dataUrl
                                t.data?.apply {
                                    params["au_idcard_a_json"] = this
                                }

                                // photoType moves ahead before the next upload so the next
                                // response is filed under the slot that was actually sent.
                                photoType = 1
                                mViewModel?.uploadCard(photos[photoType], photoType)
                            }
                            1 -> {
                                params["au_idcard_b"] = t.dataUrl
                                t.data?.apply {
                                    params["au_idcard_b_json"] = this
                                }

                                // Without licences the chain ends after the identity back side and
                                // submits step 3 at once. Otherwise it continues with slot 2.
                                if (needDrivers) {
                                    photoType = 2

                                    mViewModel?.uploadCard(photos[photoType], photoType)
                                } else {
                                    params["step"] = step

                                    mViewModel?.applySettle(params)
                                }
                            }
                            2 -> {
                                params["driver_card"] = t.dataUrl
                                t.data?.apply {
                                    params["driver_card_json"] = this
                                }

                                photoType = 3

                                mViewModel?.uploadCard(photos[photoType], photoType)
                            }
                            else -> {
                                params["travel_card"] = t.dataUrl
                                t.data?.apply {
                                    params["travel_card_json"] = this
                                }

                                params["step"] = step

                                mViewModel?.applySettle(params)
                            }
                        }
                    }
                    else -> {
                        showToast(t.msg)
                        loadPopup?.dismiss()
                    }
                }
            }
        })

        // step still holds the step just submitted, so each branch moves the screen from that step
        // to the next. The loading popup is closed first because every response ends the wait,
        // whether it succeeded or failed.
        mViewModel?.getData<Any>("applySettle")?.observe(this, object : Observer<BaseEntity<Any>> {

            @SuppressLint("SetTextI18n")
            override fun onChanged(t: BaseEntity<Any>) {
                loadPopup?.dismiss()
                if (Contacts.HTTP_SUCCESS == t.code) {
                    when (step) {
                        1 -> {
                            animOut(binding.settleServiceTypeRecycler)
                            showView(binding.settleServiceRangeLayout)
                            animEntry(binding.settleServiceRangeLayout)

                            binding.settleProcess2Tv.setBackgroundResource(R.drawable.process_selected)
                            binding.settleProcess2Tv.setTextColor(Color.WHITE)
                            binding.settleProgress.progress = 3

                            binding.settleServiceTv.text = "请选择服务范围"

                            showView(binding.settleServiceTypeTv)
                            // The service shown and used from here on comes from the adapter's
                            // current selection, replacing any value that isSettleIn restored
                            // earlier.
                            val serviceList = (binding.settleServiceTypeRecycler.adapter as SettleServiceAdapter).selectedList
                            serviceBean = serviceList[serviceStep]
                            binding.settleServiceTypeTv.text = "(${serviceBean.name})"
                            regionPopup?.serviceType = serviceBean.name

                            if (4 == serviceBean.id) {
                                binding.settleServiceCodeLabel.text = "核心服务城市"
                                binding.settleServiceKeynoteLabel.text = "重点服务城市"
                            } else {
                                binding.settleServiceCodeLabel.text = "核心服务区域"
                                binding.settleServiceKeynoteLabel.text = "重点服务区域"
                            }

                            // Recomputed each time step 1 succeeds, so choosing a different
                            // service after going back turns licence slots on or off again. For
                            // example, service 4 with isUploadDrivers false gives true, and
                            // service 1 gives false.
                            needDrivers =
                                (2 == serviceBean.id || 4 == serviceBean.id) && !isUploadDrivers

                            showView(binding.settleBackBtn)

                            startLocation()

                            // The next button press sends step 2 with the region fields.
                            step = 2
                        }
                        2 -> {
                            // The region screen is the one visible at step 2, so it slides out
                            // here instead of the service list.
                            animOut(binding.settleServiceRangeLayout)
                            showView(binding.settleIdentifyLayout)
                            animEntry(binding.settleIdentifyLayout)
                            if (4 == serviceBean.id) {
                                showView(binding.settleTransportCarLayout)
                            } else {
                                hideView(binding.settleTransportCarLayout)
                            }

                            binding.settleProcess3Tv.setBackgroundResource(R.drawable.process_selected)
                            binding.settleProcess3Tv.setTextColor(Color.WHITE)
                            binding.settleProgress.progress = 4

                            binding.settleServiceTv.text = "身份认证"
                            binding.settleNextBtn.text = "确认并提交"

                            hideView(binding.settleServiceTypeTv)

                            if (!needIdCard) {
                                hideView(binding.settleIdentifyPositiveLabel)
                                hideView(binding.settleIdentifyPositiveLayout)
                                hideView(binding.settleIdentifyBackLabel)
                                hideView(binding.settleIdentifyBackLayout)
                            }

                            if (needDrivers) {
                                showView(binding.settleDriversLicenseTv)
                                showView(binding.settleDriversLicenseLayout)
                                showView(binding.settleDrivingLicenseTv)
                                showView(binding.settleDrivingLicenseLayout)
                            } else {
                                // Hiding the slots matters after a service change, because an
                                // earlier visit with service 2 or 4 may have left them visible.
                                hideView(binding.settleDriversLicenseTv)
                                hideView(binding.settleDriversLicenseLayout)
                                hideView(binding.settleDrivingLicenseTv)
                                hideView(binding.settleDrivingLicenseLayout)
                            }

                            showView(binding.settleBackBtn)

                            // Set before the auto-submit below so that request carries step 3 and
                            // its response lands in the step 3 branch.
                            step = 3

                            // nothing left to fill in on this step, so submit it right away
                            if (!needIdCard && !needDrivers && 4 != serviceBean.id) {
                                params["step"] = step

                                mViewModel?.applySettle(params)
                            }
                        }
                        // Final success. SettleEvent is posted for other subscribers, and alert
                        // style 4 is shown; its buttons are handled in onClickBtn type 4.
                        3 -> {
                            showToast(t.msg)
                            EventBus.getDefault().post(SettleEvent())
                            showAlert(4)
                        }
                        else -> {
                        }
                    }
                } else {
                    showToast(t.msg)
                }
            }
        })

        // Shows the count only on success. The district sent comes from onLocationChanged.
        mViewModel?.getData<Int>("getWorkCount")?.observe(this, object : Observer<BaseEntity<Int>> {

            override fun onChanged(t: BaseEntity<Int>) {
                if (Contacts.HTTP_SUCCESS == t.code){
                    binding.settleCitySettledCountTv.text = "当前城市已有${t.data}位师傅入驻"
                }
            }
        })

        // The screen returns to step 1 only after the server accepts the rollback. A failure
        // leaves the user on the region screen with the server message.
        mViewModel?.getData<Any>("backSettleIn")?.observe(this, object : Observer<BaseEntity<Any>> {

            override fun onChanged(t: BaseEntity<Any>) {
                if (Contacts.HTTP_SUCCESS == t.code){
                    step = 1

                    hideView(binding.settleBackBtn)
                    animOutRight(binding.settleServiceRangeLayout)
                    showView(binding.settleServiceTypeRecycler)
                    animEntryLeft(binding.settleServiceTypeRecycler)

                    binding.settleProcess2Tv.setBackgroundResource(R.drawable.process_normal)
                    binding.settleProcess2Tv.setTextColor(
                        ActivityCompat.getColor(
                            mContext,
                            R.color.colorContentBlack
                        )
                    )
                    binding.settleProgress.progress = 1
                    binding.settleServiceTv.text = "请选择服务类型"
                } else {
                    showToast(t.msg)
                }
            }
        })
    }

    /**
     * The next button's action depends on step. Step 1 submits the service type, or first asks for
     * a bond option. Step 2 submits the regions. Step 3 checks the vehicle fields and photos, then
     * starts the upload chain or submits directly.
     */
    override fun onClick(v: View?) {
        v?.apply {
            when (this.id) {
                R.id.title_left_ib -> {
                    onBackPressed()
                }
                R.id.title_right_tv -> {
                    startActivity(Intent(mContext, HelpActivity::class.java))
                }
                R.id.settle_transport_layout -> {
                    changeItem(0)
                }
                R.id.settle_install_layout -> {
                    changeItem(1)
                }
                R.id.settle_repair_layout -> {
                    changeItem(2)
                }
                R.id.settle_next_btn -> {
                    // Does nothing when no service is selected. The bond options come from the row
                    // last tapped (mPosition), while the service is the first selected entry.
                    if (1 == step) {
                        val selectedList =
                            (binding.settleServiceTypeRecycler.adapter as SettleServiceAdapter).selectedList
                        if (selectedList.size == 0) {
                            return
                        }

                        serviceBean = selectedList[0]
                        val bondBean =
                            (binding.settleServiceTypeRecycler.adapter as SettleServiceAdapter).list[mPosition]
                                .run { this.bondBean }
                        // With no bond options, step 1 is submitted with bond_id "0". Otherwise
                        // showBond opens a picker, and the picker's selection submits step 1.
                        if (bondBean == null || bondBean.isEmpty()) {
                            params["servetype"] = serviceBean.id
                            params["step"] = step
                            params["bond_id"] = "0"
                            mViewModel?.applySettle(params)

                            // settleBean holds the restored application, or the one begun here.
                            settleBean?.serviceId = serviceBean.id

                            return
                        }

                        (binding.settleServiceTypeRecycler.adapter as SettleServiceAdapter).run {
                            this.list[mPosition].bondBean?.let { showBond(it) }
                        }
                    } else if (2 == step) {
                        // Only the core region is required. The key region may be empty.
                        if (TextUtils.isEmpty(binding.settleServiceCodeCityTv.text.toString())) {
                            showToast("请选择核心区域")
                            return
                        }

                        params["step"] = step
                        mViewModel?.applySettle(params)
                    } else {
                        params["step"] = step
                        var vehicleType: String
                        var load: String
                        var cube: String
                        // Vehicle fields are checked only for service 4, in the order model, load,
                        // size. The first empty field shows its toast and stops the submit.
                        if (4 == serviceBean.id) {
                            vehicleType = binding.settleTransportCarModelEt.text.toString()
                            if (TextUtils.isEmpty(vehicleType)) {
                                showToast("请输入车辆型号")
                                return
                            }
                            load = binding.settleTransportCarLoadEt.text.toString()
                            if (TextUtils.isEmpty(load)) {
                                showToast("请输入车辆载重量")
                                return
                            }
                            cube = binding.settleTransportCarSizeEt.text.toString()
                            if (TextUtils.isEmpty(cube)) {
                                showToast("请输入车辆大小")
                                return
                            }

                            params["vehicle_type"] = vehicleType
                            params["load"] = load
                            params["cube"] = cube
                        }

                        // Both document kinds need 4 filled slots and one kind needs 2. For
                        // example, identity only with slots 0 and 1 filled gives size 2, which
                        // passes. The check counts filled keys of any kind.
                        if (needDrivers && needIdCard) {
                            if (photos.size() < 4) {
                                showToast("请添加身份证和驾驶证")
                                return
                            }
                        } else if (needDrivers || needIdCard) {
                            if (photos.size() < 2) {
                                if (needIdCard) {
                                    showToast("请添加身份证")
                                } else {
                                    showToast("请添加驾驶证和行驶证")
                                }
                                return
                            }
                        } else {
                            // With no documents required, step 3 is submitted directly, without
                            // the loading popup or any upload.
                            mViewModel?.applySettle(params)
                            return
                        }

                        // The chain starts at slot 0 when identity photos are needed, otherwise at
                        // the first licence slot. The uploadCard observer carries it on from
                        // there.
                        if (needIdCard) {
                            photoType = 0
                        } else {
                            photoType = 2
                        }

                        mViewModel?.uploadCard(photos[photoType], photoType)

                        showLoad()
                    }

                }
                // Each photo area sets photoType to its slot before the picker opens. The camera
                // result or album event is then stored under that slot.
                R.id.settle_identify_positive_layout -> {
                    photoType = 0
                    showPhoto()
                }
                R.id.settle_identify_back_layout -> {
                    photoType = 1
                    showPhoto()
                }
                R.id.settle_back_btn -> {
                    // Going back from step 3 to step 2 only changes local screens. Going back from
                    // step 2 asks the server through backSettleIn, and its observer moves the
                    // screen.
                    if (3 == step) {
                        step = 2

                        animOutRight(binding.settleIdentifyLayout)
                        showView(binding.settleServiceRangeLayout)
                        animEntryLeft(binding.settleServiceRangeLayout)

                        binding.settleProcess3Tv.setBackgroundResource(R.drawable.process_normal)
                        binding.settleProcess3Tv.setTextColor(
                            ActivityCompat.getColor(
                                mContext,
                                R.color.colorContentBlack
                            )
                        )
                        binding.settleProgress.progress = 3
                        binding.settleServiceTv.text = "请选择服务范围"
                        binding.settleNextBtn.text = "下一步"

                        // The location helper is destroyed after each fix, so returning to the
                        // region screen starts a new request to refresh the city and count.
                        startLocation()
                    } else if (2 == step) {
                        mViewModel?.backSettleIn(serviceBean.id.toString())
                    }
                }
                // Opens the region popup at the top level for the core field, allowing one choice
                // per level until level 2. The province list is fetched with an empty parent id
                // only while the cache is empty.
                R.id.settle_service_code_city_tv -> {
                    showRegion()
                    levelType = 0
                    regionType = 0
                    regionPopup?.regionType = regionType
                    regionPopup?.maxCount = 1
                    if (provinceList.size == 0)
                        mViewModel?.getRegion("")
                    else
                        regionPopup?.addAll(provinceList, true)
                }
                R.id.settle_service_keynote_city_tv -> {
                    showRegion()
                    levelType = 1
                    regionType = 0
                    regionPopup?.regionType = regionType
                    regionPopup?.maxCount = 1
                    if (provinceList.size == 0)
                        mViewModel?.getRegion("")
                    else
                        regionPopup?.addAll(provinceList, true)
                }
                R.id.settle_drivers_license_layout -> {
                    photoType = 2
                    showPhoto()
                }
                R.id.settle_driving_license_layout -> {
                    photoType = 3
                    showPhoto()
                }
                // Opens PhotoActivity on a single bundled sample image so the user can see what to
                // photograph. The licence reference below works the same way.
                R.id.settle_driving_license_reference -> {
                    val imgUrls = ArrayList<String>()
                    imgUrls.add("file:///android_asset/driving.png")

                    val intent = Intent(mContext, PhotoActivity::class.java)
                    intent.putExtra("index", 0)
                    intent.putStringArrayListExtra("image_urls", imgUrls)
                    startActivity(intent)
                }
                R.id.settle_drivers_license_reference -> {
                    val imgUrls = ArrayList<String>()
                    imgUrls.add("file:///android_asset/driver.png")

                    val intent = Intent(mContext, PhotoActivity::class.java)
                    intent.putExtra("index", 0)
                    intent.putStringArrayListExtra("image_urls", imgUrls)
                    startActivity(intent)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Stops location updates before the base class tears down the activity.
     */
    override fun onDestroy() {
        locationHelper?.destroy()
        super.onDestroy()
    }

    /**
     * On API 29 alone, background location is requested too: from API 30 on the system refuses
     * it when it is asked for with the foreground rights. Request code 5 is matched in
     * onRequestPermissionsResult, which calls back here once granted. The helper is created once
     * and reused until it is destroyed.
     */
    fun startLocation() {
        var permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            permissions = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        }
        if (PermissionHelper.getInstance(mContext).isPermission(this, permissions, PermissionHelper.PERMISSION_TYPE_LOCATION)) {
            if (locationHelper == null) {
                locationHelper = LocationHelper.getInstance(mContext)
            }
            locationHelper?.startLocation(this)
        }
    }

    /**
     * Slides the view left by its own width over 500 ms, then hides it when the animation ends. If
     * the view has not been laid out yet, its width is 0, so it does not move but is still hidden
     * at the end.
     */
    private fun animOut(view: View) {
        val translateAnimation = TranslateAnimation(
            0f,
            -view.width.toFloat(), 0f, 0f
        )
        translateAnimation.duration = 500
        translateAnimation.interpolator = LinearInterpolator()
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                hideView(view)
            }
        })
        view.startAnimation(translateAnimation)
    }

    /**
     * Mirror of animOut: slides the view right by its own width, then hides it. It is used when
     * going back a step.
     */
    private fun animOutRight(view: View) {
        val translateAnimation = TranslateAnimation(
            0f,
            view.width.toFloat(), 0f, 0f
        )
        translateAnimation.duration = 500
        translateAnimation.interpolator = LinearInterpolator()
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                hideView(view)
            }
        })
        view.startAnimation(translateAnimation)
    }

    /**
     * Slides the view in from one screen width to the right to its place. Callers show the view
     * first, because the animation itself does not change visibility.
     */
    private fun animEntry(view: View) {
        val translateAnimation = TranslateAnimation(
            ScreenUtil.getWindowWidth(mContext).toFloat(),
            0f,
            0f,
            0f
        )
        translateAnimation.duration = 500
        translateAnimation.interpolator = LinearInterpolator()
        view.startAnimation(translateAnimation)
    }

    /**
     * Mirror of animEntry, starting one screen width to the left. It is used when a step goes
     * back.
     */
    private fun animEntryLeft(view: View) {
        val translateAnimation = TranslateAnimation(
            -ScreenUtil.getWindowWidth(mContext).toFloat(),
            0f, 0f, 0f
        )
        translateAnimation.duration = 500
        translateAnimation.interpolator = LinearInterpolator()
        view.startAnimation(translateAnimation)
    }

    /**
     * Keeps a single selection. For example, with lastSelectedPosition 0, tapping row 2 clears row
     * 0, sets row 2 and stores 2. Tapping the already selected row first clears it, then toggles
     * it back to selected, so a tap never deselects.
     */
    override fun onClickItem(adapter: BaseRvAdapter<*>, view: View, position: Int, tag: Int) {
        if (adapter is SettleServiceAdapter) {
            mPosition = position

            adapter.list[adapter.lastSelectedPosition].isSelected = false
            adapter.notifyItemChanged(adapter.lastSelectedPosition)

            adapter.list[position].isSelected = !adapter.list[position].isSelected
            adapter.notifyItemChanged(position)

            adapter.lastSelectedPosition = position
        }
    }

    /**
     * Popup clicks are told apart by popup class. For alerts they are further split by the style
     * set in showAlert.
     */
    override fun onClickBtn(popupWindow: BasePopupWindow<*>, view: View, tag: Int) {
        if (popupWindow is AlertPopupWindow) {
            when (popupWindow.type) {
                // The confirm button opens bond payment with the bond and service ids stored on
                // settleBean.
                3 -> {
                    when (view.id) {
                        R.id.popup_alert_sure_btn -> {
                            val intent = Intent(mContext, BondActivity::class.java)
                            intent.putExtra("activity_type", Contacts.ACTIVITY_TYPE_BOND_PAYMENT)
                            intent.putExtra("bondId", settleBean?.bondId.toString())
                            intent.putExtra("serviceId", settleBean?.serviceId.toString())
                            startActivity(intent)
                        }
                    }
                }
                // Cancel opens bond payment when a bond is required, then closes this screen
                // either way. Confirm opens a fresh SettleActivity and closes this one, so a new
                // application starts with empty state.
                4 -> {
                    when (view.id) {
                        R.id.popup_alert_cancel_btn -> {
                            if (needBond) {
                                val intent =
                                    Intent(mContext, BondActivity::class.java)
                                intent.putExtra("activity_type", Contacts.ACTIVITY_TYPE_BOND_PAYMENT)
                                intent.putExtra("bondId", settleBean?.bondId.toString())
                                intent.putExtra(
                                    "serviceId",
                                    settleBean?.serviceId.toString()
                                )
                                startActivity(intent)
                            }
                            finish()
                        }
                        R.id.popup_alert_sure_btn -> {
                            startActivity(Intent(mContext, SettleActivity::class.java))
                            finish()
                        }
                    }
                }
            }
        } else if (popupWindow is PhotoPopupWindow) {
            when (view.id) {
                R.id.popup_photo_camera -> {
                    jump2Camera()
                }
                R.id.popup_photo_album -> {
                    jump2Album()
                }
            }
        } else if (popupWindow is RegionPopupWindow) {
            when (view.id) {
                // Confirm writes the popup's chosen area text and ids into the field named by
                // levelType and into the matching params keys. Those params are sent with the step
                // 2 submit.
                R.id.popup_region_sure -> {
                    if (levelType == 0) {
                        val address = popupWindow.area
                        binding.settleServiceCodeCityTv.text = address
                        params["au_area_hexin"] = address
                        params["au_area_hexin_id"] = popupWindow.areaIds
                    } else {
                        val address = popupWindow.area
                        binding.settleServiceKeynoteCityTv.text = address
                        params["au_area_zhong"] = address
                        params["au_area_zhong_id"] = popupWindow.areaIds
                    }
                }
                // The province tab resets the popup to level 0 and reuses the cached list when
                // there is one.
                R.id.popup_region_province_tv -> {
                    regionType = 0
                    popupWindow.regionType = regionType
                    popupWindow.maxCount = 1
                    if (provinceList.size == 0)
                        mViewModel?.getRegion("")
                    else
                        popupWindow.addAll(provinceList, true)
                }
                // tag is the parent id of the tapped region and is used to fetch its children. A
                // top-level tap moves to level 1. Any later tap moves to level 2, which allows 5
                // picks for the core field and 2 for the key field. For example, province → city →
                // district with levelType 0 ends at level 2 with up to 5 districts.
                R.id.item_region_layout -> {
                    if (regionType == 0) {
                        regionType = 1
                        popupWindow.regionType = regionType
                        popupWindow.maxCount = 1
                        mViewModel?.getRegion(tag.toString())
                    } else {
                        regionType = 2
                        popupWindow.regionType = regionType
                        popupWindow.maxCount = if (levelType == 0) 5 else 2
                        mViewModel?.getRegion(tag.toString())
                    }
                }
            }
        }
    }

    /**
     * Selects the layout and text at the given index and clears every other one. An index outside
     * 0 to 2 clears all three.
     */
    private fun changeItem(index: Int) {
        for (i in 0 until serviceLayout.size) {
            if (i == index) {
                serviceLayout[i].isSelected = true
                serviceTv[i].isSelected = true
            } else {
                serviceLayout[i].isSelected = false
                serviceTv[i].isSelected = false
            }
        }
    }

    /**
     * The popup is created once and reused. The style set here becomes the type that onClickBtn
     * checks.
     */
    private fun showAlert(style: Int) {
        if (alertPopup == null) {
            alertPopup = AlertPopupWindow(mContext)
            alertPopup?.onClickBtnListener = this
        }
        alertPopup?.setStyle(style)
        alertPopup?.showPopupWindow()
    }

    private fun showPhoto() {
        if (photoPopup == null) {
            photoPopup = PhotoPopupWindow(mContext)
            photoPopup?.onClickBtnListener = this
        }
        photoPopup?.showPopupWindow()
    }

    /**
     * province and area are reset after showing, so a confirm without new picks does not reuse the
     * text from the last visit.
     */
    private fun showRegion() {
        if (regionPopup == null) {
            regionPopup = RegionPopupWindow(mContext)
            regionPopup?.onClickBtnListener = this
        }
        regionPopup?.showPopupWindow()
        regionPopup?.province = ""
        regionPopup?.area = ""
    }

    /**
     * Shows a blocking message during the upload chain. The uploadCard failure branch and the
     * applySettle observer close it.
     */
    private fun showLoad() {
        if (loadPopup == null) {
            loadPopup = LoadPopupWindow(mContext)
        }
        loadPopup?.setMsg("正在为您提交数据...")
        loadPopup?.showPopupWindow()
    }

    /**
     * The picked image comes back through an AlbumEvent to onEvent, not through onActivityResult,
     * and max_count limits the pick to one. If permission is missing, PermissionHelper handles the
     * request, and onRequestPermissionsResult calls this method again.
     */
    private fun jump2Album() {
        if (PermissionHelper.getInstance(mContext).isPermission(
                this, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), PermissionHelper.PERMISSION_TYPE_READ_ALBUM
            )
        ) {
            val intent = Intent(mContext, AlbumActivity::class.java)
            intent.putExtra("max_count", 1)
            startActivity(intent)
        }
    }

    /**
     * The capture is written to a new file in the image cache, named after the current time in
     * milliseconds. photoFile keeps that file so onActivityResult can read it later.
     */
    private fun jump2Camera() {
        if (PermissionHelper.getInstance(mContext).isPermission(
                this, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ), PermissionHelper.PERMISSION_TYPE_CAMERA
            )
        ) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            val dir = File(CacheUtil.CACHE_IMG)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            photoFile = File(dir, System.currentTimeMillis().toString() + ".jpeg")
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.file2Uri(mContext, photoFile!!))
            startActivityForResult(intent, Contacts.ACTIVITY_RESULT_TAKE_PICTURE)
        }
    }

    /**
     * The helper is destroyed on the first callback, so each startLocation gives at most one
     * update. Only a callback with error code 0 updates the city text and asks for the worker
     * count in that district.
     */
    @SuppressLint("SetTextI18n")
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        locationHelper?.destroy()

        if (amapLocation != null && amapLocation.errorCode == 0) {
            MLog.i("当前城市：${amapLocation.city} ${amapLocation.district}")
            binding.settleCityTv.text =
                "当前城市：${amapLocation.city} ${amapLocation.district}"

            mViewModel?.getWorkCount(amapLocation.district)
        }
    }

    /**
     * Request codes 7 (camera), 2 (album) and 5 (location) match the ones passed to
     * PermissionHelper. The camera needs every grant result; the others read only the first. A
     * grant retries the original action.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (PermissionHelper.PERMISSION_TYPE_CAMERA == requestCode) {
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                jump2Camera()
            } else {
                showSnackBarForPermission(binding.settleNextBtn, "打开相机需要系统权限，现在去设置吧")
            }
        } else if (PermissionHelper.PERMISSION_TYPE_READ_ALBUM == requestCode) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                jump2Album()
            } else {
                showSnackBarForPermission(binding.settleNextBtn, "打开相册需要系统权限，现在去设置吧")
            }
        } else if (PermissionHelper.PERMISSION_TYPE_LOCATION == requestCode) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocation()
            } else {
                showSnackBarForPermission(
                    binding.settleNextBtn,
                    "为了能获取您当前所在城市，以便系统能精准的为您派单！请打开您的位置权限"
                )
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * resultCode is not checked. Instead, a file with zero length is skipped, and File.length()
     * also returns 0 for a file that was never written, so a cancelled capture leaves the slot
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Contacts.ACTIVITY_RESULT_TAKE_PICTURE == requestCode) {
            photoFile?.also {
                if (it.length() == 0L)
                    return

                // Stored under the slot chosen before the camera opened, replacing any earlier
                // photo in that slot.
                photos.put(photoType, it)
                when (photoType) {
                    0 -> {
                        GlideUtil.loadImage(mContext, it.absolutePath, binding.settleIdentifyPositiveIv)
                    }
                    1 -> {
                        GlideUtil.loadImage(mContext, it.absolutePath, binding.settleIdentifyBackIv)
                    }
                    2 -> {
                        GlideUtil.loadImage(mContext, it.absolutePath, binding.settleDriversLicenseIv)
                    }
                    else -> {
                        GlideUtil.loadImage(mContext, it.absolutePath, binding.settleDrivingLicenseIv)
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread because it updates views. It takes the first album entry and stores
     * it under the current photoType slot, exactly as a camera result would be stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AlbumEvent) {
        photos.put(photoType, File(event.albums[0].path))
        when (photoType) {
            0 -> {
                GlideUtil.loadImage(mContext, event.albums[0].path, binding.settleIdentifyPositiveIv)
            }
            1 -> {
                GlideUtil.loadImage(mContext, event.albums[0].path, binding.settleIdentifyBackIv)
            }
            2 -> {
                GlideUtil.loadImage(mContext, event.albums[0].path, binding.settleDriversLicenseIv)
            }
            else -> {
                GlideUtil.loadImage(mContext, event.albums[0].path, binding.settleDrivingLicenseIv)
            }
        }
    }

    /**
     * Shows a one-column picker of the bond options. Choosing one submits step 1 with the chosen
     * bond id and stores that id and the service id on settleBean for the later bond payment
     * screen.
     */
    private fun showBond(bondList: List<CommonEnum>) {
        val pickerView = OptionsPickerBuilder(
            this,
            object : OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                    params["servetype"] = serviceBean.id
                    params["step"] = step
                    params["bond_id"] = bondList[options1].id.toString()
                    mViewModel?.applySettle(params)

                    settleBean?.serviceId = serviceBean.id
                    settleBean?.bondId = bondList[options1].id
                }
            })
            .setTitleText("选择分类")
            .setTitleColor(resources.getColor(R.color.colorBlack))
            .setDividerColor(resources.getColor(R.color.colorTxtGray))
            .setCancelColor(resources.getColor(R.color.colorTxtGray))
            .setTextColorCenter(resources.getColor(R.color.colorMain)) //设置选中项文字颜色
            .setContentTextSize(20)//滚轮文字大小
            .build<CommonEnum>()
        pickerView.setPicker(bondList)
        pickerView.show()
    }
}
