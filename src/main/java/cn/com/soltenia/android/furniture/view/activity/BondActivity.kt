/*
 * Shows the bond screen in one of two modes, chosen by the launching intent. One mode loads the
 * bond rule for a refund and its button only shows a toast; the other loads the user's bond and
 * lets them pay it through Alipay or WeChat Pay. Requests go through BondVM, and initObserver
 * watches each result by request name, so a payment runs as order request, then SDK call, then
 * result, then a level-rule notice whose button closes the activity. Tapping the phone text opens
 * a complaint popup, where up to three photos from the camera or album fill slots in photos; they
 * are uploaded one at a time before the complaint is sent.
 */
package cn.com.soltenia.android.furniture.view.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.common.base.BasePopupWindow
import cn.com.soltenia.android.common.utils.CacheUtil
import cn.com.soltenia.android.common.utils.FileUtil
import cn.com.soltenia.android.common.utils.PermissionHelper
import cn.com.soltenia.android.common.utils.PhoneUtil
import cn.com.soltenia.android.common.utils.StatusBarUtil
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivityBondBinding
import cn.com.soltenia.android.furniture.event.AlbumEvent
import cn.com.soltenia.android.furniture.event.PayEvent
import cn.com.soltenia.android.furniture.model.BannerBean
import cn.com.soltenia.android.furniture.model.BondBean
import cn.com.soltenia.android.furniture.model.WXPayBean
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.util.WXApiHelper
import cn.com.soltenia.android.furniture.view.popup.AlertPopupWindow
import cn.com.soltenia.android.furniture.view.popup.CompletePopupWindow
import cn.com.soltenia.android.furniture.view.popup.LoadPopupWindow
import cn.com.soltenia.android.furniture.view.popup.PayPopupWindow
import cn.com.soltenia.android.furniture.view.popup.PhotoPopupWindow
import cn.com.soltenia.android.furniture.view_model.BondVM
import com.tencent.mm.opensdk.modelpay.PayReq
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 保证金缴纳与退还
 */
class BondActivity : BaseActivity<ActivityBondBinding, BondVM>(), View.OnClickListener, BasePopupWindow.OnClickBtnListener {

    /**
     * Starts as an empty BondBean and is replaced whole by the getBondRule or myBond response,
     * whichever this mode requested.
     */
    private var bondBean: BondBean = BondBean()
    //1:缴纳保证金，0：退还保证金
    private var activityType = 0
    /**
     * The popup fields stay null until first shown, then are kept and reused, so each listener is
     * attached only once.
     */
    private var payPopup: PayPopupWindow? = null
    /**
     * Kept in a field because the complain observer closes it, and because photo handlers load
     * images into it after the picker returns.
     */
    private var complainPopup: CompletePopupWindow? = null
    /**
     * Opened from a slot tap in the complaint popup; its album and camera buttons lead to
     * jump2Album and jump2Camera.
     */
    private var photoPoPup: PhotoPopupWindow? = null
    //等级审核须知
    private var alertPopup: AlertPopupWindow? = null
    //提交进度框
    private var loadPopup: LoadPopupWindow? = null
    //照相
    private var photoFile: File? = null
    //照片操作类型
    private var photoType = 0
    //保证金
    private var price = 0.0
    //图片SparseArray
    private var photos: SparseArray<File> = SparseArray()
    //已上传图片地址
    private var imgUrls: ArrayList<String> = arrayListOf()
    //投诉补充说明
    private var supplement = ""
    //服务ID
    private var serviceId = ""


    /**
     * Paints the status bar with the same main background color that initView gives the title bar.
     */
    override fun setStatusBarColor() {
        StatusBarUtil.setStatusBarColor(mContext, ActivityCompat.getColor(mContext, R.color.colorMainBg))
        StatusBarUtil.statusBarLightMode(mContext)
    }

    override fun getViewModel(): BondVM? {
        // NewInstanceFactory builds a fresh BondVM on each call rather than fetching one from the
        // activity's ViewModelStore.
        return ViewModelProvider.NewInstanceFactory().create(BondVM::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.activity_bond
    }

    override fun registerEventBus(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.let {
            // A missing serviceId falls back to "1"; it is sent with myBond and with the WeChat
            // order.
            serviceId = intent?.getStringExtra("serviceId") ?: "1"
            // Defaults to 0, so a launch without the extra opens in refund mode.
            activityType = intent.getIntExtra("activity_type", 0)
            it.titleBarLayout.setBackgroundColor(ActivityCompat.getColor(mContext, R.color.colorMainBg))
            //设置样式
            if (0 == activityType) {
                // In refund mode only the rule is fetched, and its price fills the same views that
                // myBond fills in payment mode.
                it.titleBarLayout.findViewById<TextView>(R.id.title_tv).text = "保证金退还"
                it.bondBtn.text = "申请退款"
                //获取保证金规则
                mViewModel?.getBondRule(2)
            } else {
                // Payment mode loads the user's own bond; a missing bondId is sent as "0".
                it.titleBarLayout.findViewById<TextView>(R.id.title_tv).text = "保证金缴纳"
                it.bondBtn.text = "去支付"
                //获取我的保证金
                mViewModel?.myBond(serviceId, intent?.getStringExtra("bondId") ?: "0")
            }
            //点击事件
            it.titleBarLayout.findViewById<ImageButton>(R.id.title_left_ib).setOnClickListener(this)
            // The back button, the bond button and the phone text all route to onClick through
            // this activity.
            it.bondBtn.setOnClickListener(this)
            it.bondPhoneTv.setOnClickListener(this)
        }
    }

    override fun initObserver() {
        // Each observer below watches the result for one request name from BondVM; all are
        // registered here once and follow this activity's lifecycle.
        super.initObserver()
        //获取保证金详情
        mViewModel?.getData<BondBean>("getBondRule")?.observe(this, Observer<BaseEntity<BondBean>> { entity ->
            if (Contacts.HTTP_SUCCESS == entity.code) {
                entity.data?.let {
                    //金额
                    price = it.price.toDouble()
                    bondBean = it
                    binding.bondExplainTv.text = it.content
                    binding.bondPriceTv.text = "￥${it.price}"
                    binding.bondPhoneTv.text = "客服热线：${it.tel}"
                }
            } else {
                showToast(entity.msg)
            }
        })
        //获取支付宝下单数据
        mViewModel?.getData<String>("getAlipayOrder")?.observe(this, Observer<BaseEntity<String>> { entity ->
            if (Contacts.HTTP_SUCCESS == entity.code) {
                entity.data?.let {
                    // The server's order string goes to BondVM.aliPay, and the next observer reads
                    // the Alipay result code.
                    mViewModel?.aliPay(mContext, it)
                }
            } else {
                showToast(entity.msg)
            }
        })
        //支付宝回调
        mViewModel?.getData<String>("aliPay")?.observe(this, Observer<BaseEntity<String>> { entity ->
            entity.data?.let {
                // Only result code "9000" counts as success; any other code shows a failure toast.
                // entity.code is not checked in this observer.
                when (it) {
                    "9000" -> {
                        showToast("保证金支付成功，您可以开始接单啦")
                        // onEvent(PayEvent) in this same activity receives this event and also
                        // calls getLevelRule.
                        EventBus.getDefault().post(PayEvent())
                        //获取等级审核须知
                        mViewModel?.getLevelRule()
                    }
                    else -> {
                        showToast("支付失败")
                    }
                }
            }
        })
        //获取微信支付
        mViewModel?.getData<WXPayBean>("getWChatPayOrder")?.observe(this, Observer<BaseEntity<WXPayBean>> { entity ->
            if (Contacts.HTTP_SUCCESS == entity.code) {
                entity.data?.let {
                    // Copies the signed order fields into a WeChat PayReq one by one, with
                    // packageName going to packageValue. This observer does not handle the payment
                    // result.
                    val payReq = PayReq()
                    payReq.appId = it.appId
                    payReq.partnerId = it.partnerId
                    payReq.prepayId = it.prepayId
                    payReq.packageValue = it.packageName
                    payReq.nonceStr = it.nonceStr
                    payReq.timeStamp = it.timeStamp
                    payReq.sign = it.sign
                    WXApiHelper.getInstance(mContext).sendReq(payReq)
                }
            } else {
                showToast(entity.msg)
            }
        })
        //上传图片
        mViewModel?.getData<Any>("uploadImg")?.observe(this, Observer<BaseEntity<Any>> { entity ->
            if (Contacts.HTTP_SUCCESS == entity.code) {
                // Each successful upload's dataUrl is appended in upload order, so imgUrls follows
                // slots 1, 2 and 3.
                imgUrls.add(entity.dataUrl)
                //下一张图片不为空则继续上传，否则提交投诉
                when (photoType) {
                    // photoType names the slot whose upload just finished. Each branch advances it
                    // and either uploads the next slot or, at the first empty slot or after slot
                    // 3, sends the complaint. Example: with slots 1 and 2 filled, the order is
                    // upload 1, upload 2, then complain with two URLs.
                    R.id.popup_complete_img_1 -> {
                        photoType = R.id.popup_complete_img_2
                        if (null != photos[R.id.popup_complete_img_2]) {
                            mViewModel?.uploadImg(photos[R.id.popup_complete_img_2])
                        } else {
                            mViewModel?.complain(imgUrls, supplement)
                        }
                    }
                    R.id.popup_complete_img_2 -> {
                        photoType = R.id.popup_complete_img_3
                        if (null != photos[R.id.popup_complete_img_3]) {
                            mViewModel?.uploadImg(photos[R.id.popup_complete_img_3])
                        } else {
                            mViewModel?.complain(imgUrls, supplement)
                        }
                    }
                    R.id.popup_complete_img_3 -> {
                        mViewModel?.complain(imgUrls, supplement)
                    }
                }
            } else {
                showToast(entity.msg)
                // A failed upload ends the chain: the load popup closes and no complaint is sent,
                // and imgUrls keeps its entries until the next submit clears it.
                loadPopup?.dismiss()
            }
        })
        //投诉提交
        mViewModel?.getData<Any>("complain")?.observe(this, Observer<BaseEntity<Any>> { entity ->
            showToast(entity.msg)
            // The complaint result is toasted whatever its code, and both popups close on any
            // response.
            complainPopup?.dismiss()
            loadPopup?.dismiss()
        })
        //获取等级审核须知
        mViewModel?.getData<BannerBean>("getLevelRule")?.observe(this, Observer<BaseEntity<BannerBean>> { entity ->
            if (Contacts.HTTP_SUCCESS == entity.code) {
                entity.data?.let {
                    // The notice is shown with style 7; its button click reaches onClickBtn, which
                    // finishes the activity.
                    showAlertPopup(7, it.content)
                }
            } else {
                showToast(entity.msg)
            }
        })
        //获取我的保证金
        mViewModel?.getData<BondBean>("myBond")?.observe(this, Observer<BaseEntity<BondBean>> { entity ->
            if (Contacts.HTTP_SUCCESS == entity.code) {
                entity.data?.let {
                    //金额
                    price = it.money.toDouble()
                    bondBean = it
                    binding.bondExplainTv.text = it.content
                    binding.bondPriceTv.text = "￥${it.money}"
                    binding.bondPhoneTv.text = "客服热线：${it.tel}"
                }
            } else {
                showToast(entity.msg)
            }
        })
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                //客服热线
                R.id.bond_phone_tv -> {
                    // Tapping the hotline text opens the complaint popup rather than dialing.
                    showComplainPopup()
                }
                //返回
                R.id.title_left_ib -> {
                    onBackPressed()
                }
                //支付 | 申请退款
                R.id.bond_btn -> {
                    // Compares against Contacts.ACTIVITY_TYPE_BOND_PAYMENT; in any other mode the
                    // button only shows a coming-soon toast.
                    if (Contacts.ACTIVITY_TYPE_BOND_PAYMENT == activityType) {
                        // 0.0 means no bond response set a price, or the price was zero, so the
                        // pay popup is not offered.
                        price.let { p ->
                            if (0.0 == p) {
                                showToast("无法获取保证金金额，请联系客服")
                            } else {
                                // The pay popup asks for Alipay or WeChat Pay (onClickBtn).
                                showPayPopup()
                            }
                        }
                    } else {
                        showToast("敬请期待！")
                    }
                }
                else -> {}
            }
        }


    }

    //支付弹窗
    private fun showPayPopup() {
        // The popup and its listener are set up once; later calls only show it again.
        if (null == payPopup) {
            payPopup = PayPopupWindow(mContext)
            payPopup?.onClickBtnListener = this
        }
        payPopup?.showPopupWindow()
    }

    // 申诉弹窗
    private fun showComplainPopup() {
        if (null == complainPopup) {
            complainPopup = CompletePopupWindow(mContext)
            // Style 1 is applied once, at creation, and is kept for every later opening.
            complainPopup?.setStyle(1)
            complainPopup?.onClickBtnListener = this
        }
        complainPopup?.showPopupWindow()
    }

    //选择图片弹窗
    private fun showPhotoPopup() {
        if (null == photoPoPup) {
            photoPoPup = PhotoPopupWindow(mContext)
            photoPoPup?.onClickBtnListener = this
        }
        photoPoPup?.showPopupWindow()
    }

    //提交进度弹窗
    private fun showLoadPopup() {
        if (null == loadPopup) {
            loadPopup = LoadPopupWindow(mContext)
        }
        // The message is set on every show, not only at creation.
        loadPopup?.setMsg("正在为您提交数据.....")
        loadPopup?.showPopupWindow()
    }

    /** 提示弹窗*/
    fun showAlertPopup(type: Int, content: String) {
        if (null == alertPopup) {
            alertPopup = AlertPopupWindow(mContext)
            alertPopup?.onClickBtnListener = this
        }
        // Style and content are reset on each call, so the single instance can show different
        // notices.
        alertPopup?.setStyle(type)
        alertPopup?.setContentWithHtml(content)
        alertPopup?.showPopupWindow()
    }

    override fun onClickBtn(popupWindow: BasePopupWindow<*>, view: View, tag: Int) {
        // One listener serves every popup, and the popup's type picks the branch; any click in the
        // AlertPopupWindow closes this screen.
        when (popupWindow) {
            //支付弹窗
            is PayPopupWindow -> {
                if (view.id == R.id.popup_pay_btn) {
                    when (tag) {
                        // Tag 0 from the pay popup means Alipay; any other tag goes to WeChat Pay,
                        // which also needs the device IP and serviceId. Example: a price of 500.0
                        // is sent as the string "500.0".
                        0 -> {
                            //获取支付宝下单
                            mViewModel?.getAlipayOrder(price.toString())
                        }
                        else -> {
                            //获取微信下单
                            val ipAddress = PhoneUtil.getNetIp(mContext)
                            mViewModel?.getWChatPayOrder(price.toString(), ipAddress, serviceId)
                        }
                    }
                    // The popup is dismissed right after the order request, before its result
                    // arrives.
                    popupWindow.dismiss()
                }
            }
            //投诉弹窗
            is CompletePopupWindow -> {
                when (view.id) {
                    //点击照片选择器
                    R.id.popup_complete_img_1 -> {
                        // Records the tapped slot, which decides where a photo goes only when all
                        // three slots are already filled.
                        photoType = view.id
                        showPhotoPopup()
                        PhoneUtil.hideKeyboard(mContext)
                    }
                    R.id.popup_complete_img_2 -> {
                        photoType = view.id
                        showPhotoPopup()
                        PhoneUtil.hideKeyboard(mContext)
                    }
                    R.id.popup_complete_img_3 -> {
                        photoType = view.id
                        showPhotoPopup()
                        PhoneUtil.hideKeyboard(mContext)
                    }
                    //确认提交
                    R.id.popup_complete_btn -> {
                        // An empty note blocks submission before any upload starts.
                        supplement = popupWindow.getSupplement()
                        if (TextUtils.isEmpty(supplement)) {
                            showToast("请留言")
                            return
                        }
                        //空图片
                        if (0 == photos.size()) {
                            // Without photos the complaint goes out at once, with no load popup;
                            // the complaint popup stays open until the complain observer closes
                            // it.
                            mViewModel?.complain(arrayListOf(), popupWindow.getSupplement())
                        } else {
                            //有图片则上传图片
                            imgUrls.clear()
                            //第一张图片
                            photoType = R.id.popup_complete_img_1
                            // Starts the upload chain at slot 1, and the uploadImg observer drives
                            // the rest. Slot 1 is always filled when photos is non-empty, because
                            // new photos take the lowest empty slot and entries are never removed
                            // here.
                            mViewModel?.uploadImg(photos[photoType])
                            //关闭弹窗,显示上传图片进度
                            popupWindow.dismiss()
                            showLoadPopup()
                        }
                    }
                }
            }
            //图片选择
            is PhotoPopupWindow -> {
                when (view.id) {
                    R.id.popup_photo_album -> {
                        jump2Album()
                    }
                    R.id.popup_photo_camera -> {
                        jump2Camera()
                    }
                }
            }
            is AlertPopupWindow -> {
                finish()
            }
        }
    }


    private fun jump2Album() {
        // When permission is held, starts AlbumActivity for a single image; the pick comes back as
        // an AlbumEvent rather than an activity result. After a grant, onRequestPermissionsResult
        // calls this again.
        if (PermissionHelper.getInstance(mContext).isPermission(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), PermissionHelper.PERMISSION_TYPE_READ_ALBUM)) {
            val intent = Intent(mContext, AlbumActivity::class.java)
            intent.putExtra("max_count", 1)
            startActivity(intent)
        }
    }

    private fun jump2Camera() {
        if (PermissionHelper.getInstance(mContext).isPermission(this, arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA), PermissionHelper.PERMISSION_TYPE_CAMERA)) {
            // Each shot gets a new file named by the current milliseconds; photoFile keeps it so
            // onActivityResult can read what the camera wrote.
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            //文件夹
            val dir = File(CacheUtil.CACHE_IMG)
            if (!dir.exists()) {
                // mkdirs also creates any missing parent folders, so the camera has a folder to
                // write into.
                dir.mkdirs()
            }
            photoFile = File(dir, "${System.currentTimeMillis()}.jpeg")
            //兼容处理
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.file2Uri(mContext, photoFile!!))
            // The request code is the one onActivityResult checks for a camera photo.
            startActivityForResult(intent, Contacts.ACTIVITY_RESULT_TAKE_PICTURE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Codes 7 and 2 match those passed to isPermission in jump2Camera and jump2Album. The
        // camera needs every permission it asked for granted.
        if (PermissionHelper.PERMISSION_TYPE_CAMERA == requestCode) {
            //拍照权限
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                jump2Camera()
            } else {
                // The permission snackbar is anchored to bondPhoneTv.
                showSnackBarForPermission(binding.bondPhoneTv, "打开相机需要系统权限，现在去设置吧")
            }
        } else if (PermissionHelper.PERMISSION_TYPE_READ_ALBUM == requestCode) {
            //相册权限
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Only the first result is checked, since the album asks for a single permission.
                jump2Album()
            } else {
                showSnackBarForPermission(binding.bondPhoneTv, "打开相册需要系统权限，现在去设置吧")
            }
        } else {
            // Other request codes are left to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //获取拍照返回的照片
        if (Contacts.ACTIVITY_RESULT_TAKE_PICTURE == requestCode) {
            // The result is judged by the file: a zero-length photoFile adds no photo. A photo
            // takes the lowest empty slot, not the tapped one, and photoType decides only when all
            // three are full. Example: with slots 1 and 2 filled, tapping slot 1 still fills slot
            // 3, and a fourth photo then replaces slot 1.
            photoFile?.let {
                if (0L == it.length()) {
                    return
                }
                when {
                    //第1张图片
                    null == photos[R.id.popup_complete_img_1] -> {
                        photos.put(R.id.popup_complete_img_1, it)
                        complainPopup?.loadImg(R.id.popup_complete_img_1, it.absolutePath)
                    }
                    //第2张图片
                    null == photos[R.id.popup_complete_img_2] -> {
                        photos.put(R.id.popup_complete_img_2, it)
                        complainPopup?.loadImg(R.id.popup_complete_img_2, it.absolutePath)
                    }
                    //第3张图片
                    null == photos[R.id.popup_complete_img_3] -> {
                        photos.put(R.id.popup_complete_img_3, it)
                        complainPopup?.loadImg(R.id.popup_complete_img_3, it.absolutePath)
                    }
                    else -> {
                        photos.put(photoType, it)
                        complainPopup?.loadImg(photoType, it.absolutePath)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AlbumEvent) {
        // Uses only the first album entry, placed by the same lowest-empty-slot rule as
        // onActivityResult; an empty albums list throws here.
        when {
            null == photos[R.id.popup_complete_img_1] -> {
                photos.put(R.id.popup_complete_img_1, File(event.albums[0].path))
                complainPopup?.loadImg(R.id.popup_complete_img_1, event.albums[0].path)
            }
            null == photos[R.id.popup_complete_img_2] -> {
                photos.put(R.id.popup_complete_img_2, File(event.albums[0].path))
                complainPopup?.loadImg(R.id.popup_complete_img_2, event.albums[0].path)
            }
            null == photos[R.id.popup_complete_img_3] -> {
                photos.put(R.id.popup_complete_img_3, File(event.albums[0].path))
                complainPopup?.loadImg(R.id.popup_complete_img_3, event.albums[0].path)
            }
            else -> {
                photos.put(photoType, File(event.albums[0].path))
                complainPopup?.loadImg(photoType, event.albums[0].path)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PayEvent) {
        // Runs on any PayEvent, including the one this activity posts after an Alipay success, and
        // asks for the level-rule notice.
        mViewModel?.getLevelRule()
    }

}
