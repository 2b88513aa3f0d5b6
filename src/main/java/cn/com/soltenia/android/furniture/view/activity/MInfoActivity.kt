/*
 * Shows the signed-in user's profile and lets the user replace the avatar. initView wires the row
 * clicks and asks MInfoVM for the profile. initObserver subscribes to three keyed results.
 * "getMInfo" fills the views and stores userBean. "uploadImg" shows the uploaded picture and saves
 * its URL through editName. "editName" posts a UserInfo event. The avatar path runs from a tap on
 * the head image, through SelectHeadPopupWindow, to PictureSelector's album or camera with a crop,
 * then to uploadImg for each cropped file, and then through the observer chain. userBean is shared
 * between the profile observer and onClick.
 */
package cn.com.soltenia.android.furniture.view.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.common.base.BasePopupWindow
import cn.com.soltenia.android.common.utils.GlideUtil
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivityMinfoBinding
import cn.com.soltenia.android.furniture.event.UserInfo
import cn.com.soltenia.android.furniture.model.IdentityBean
import cn.com.soltenia.android.furniture.model.UserBean
import cn.com.soltenia.android.furniture.picture.GlideCacheEngine
import cn.com.soltenia.android.furniture.picture.GlideEngine
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view.popup.SelectHeadPopupWindow
import cn.com.soltenia.android.furniture.view_model.MInfoVM

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

import org.greenrobot.eventbus.EventBus

import java.io.File
import java.util.HashMap

/**
 * 我的资料
 */
class MInfoActivity : BaseActivity<ActivityMinfoBinding, MInfoVM>(),
    View.OnClickListener, BasePopupWindow.OnClickBtnListener {

    /**
     * Created on the first tap of the head image by showPhoto and then reused, so the listener is
     * attached only once.
     */
    private var photoPopup: SelectHeadPopupWindow? = null
    /**
     * Starts as an empty UserBean() and is replaced only when getMInfo succeeds with data, so the
     * name row sends the empty bean's values if it is tapped before the profile arrives.
     */
    private var userBean: UserBean = UserBean()

    override fun getViewModel(): MInfoVM {
        // NewInstanceFactory.create builds a new MInfoVM instance directly instead of taking one
        // from this activity's ViewModelStore.
        return ViewModelProvider.NewInstanceFactory().create(MInfoVM::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarLayout.findViewById<TextView>(R.id.title_tv).text = "我的资料"
        binding.titleBarLayout.findViewById<ImageButton>(R.id.title_left_ib).setOnClickListener(this)
        binding.infoPwdUpdateLayout.setOnClickListener(this)
        binding.infoNameLayout.setOnClickListener(this)
        binding.infoPhoneLayout.setOnClickListener(this)
        binding.infoEmergencyLayout.setOnClickListener(this)
        binding.infoImgHead.setOnClickListener(this)

        // Only sends the request; the reply is handled by the "getMInfo" observer registered in
        // initObserver.
        mViewModel?.getMInfo()
    }

    override fun initObserver() {
        super.initObserver()

        // The string key picks which of the view model's result streams to observe, and each
        // stream carries a BaseEntity with code, msg and data.
        mViewModel?.getData<UserBean>("getMInfo")
            ?.observe(this, Observer<BaseEntity<UserBean>> { t ->
                when {
                    Contacts.HTTP_SUCCESS == t.code -> {
                        t.data?.let { bean ->
                            userBean = bean
                            // The image is loaded only for a non-empty avatar, so otherwise the
                            // head view keeps whatever the layout set.
                            if (!bean.avatar.isNullOrEmpty()) {
                                GlideUtil.loadImage(
                                    this,
                                    bean.avatar ?: "", binding.infoImgHead, -1
                                )
                            }
                            binding.infoNameTv.text = bean.username
                            binding.infoPhoneTv.text = bean.phone
                            // A null identityBean is replaced with an empty IdentityBean here,
                            // which lets the sex line below and onClick's identityBean.name and
                            // number reads run without a null check.
                            if (null == bean.identityBean) {
                                bean.identityBean = IdentityBean()
                            }
                            binding.infoSexTv.text = bean.identityBean.sex
                            // The emergency text is overwritten only when non-empty, so an empty
                            // value leaves the layout's own text in place.
                            if (!TextUtils.isEmpty(bean.emergencyPhone)) {
                                binding.infoEmergencyTv.text = bean.emergencyPhone
                            }
                        }
                    }
                    else -> showToast(t.msg)
                }
            })

        mViewModel?.getData<Any>("uploadImg")
            ?.observe(this, Observer<BaseEntity<Any>> {
                when {
                    // On success the new picture is shown at once from dataUrl, before the profile
                    // save finishes.
                    Contacts.HTTP_SUCCESS == it.code -> {
                        GlideUtil.loadImage(
                            this,
                            it.dataUrl, binding.infoImgHead, -1
                        )
                        // The same editName request is reused with the single key au_pic, and its
                        // success is handled by the observer below.
                        val map = HashMap<String, String>()
                        map["au_pic"] = it.dataUrl
                        mViewModel?.editName(map)
                    }
                    else -> showToast(it.msg)
                }
            })

        mViewModel?.getData<Any>("editName")
            ?.observe(this, Observer<BaseEntity<Any>> {
                when {
                    // UserInfo makes the Mine tab fetch the profile again. Other editName codes are
                    // ignored without a toast.
                    Contacts.HTTP_SUCCESS == it.code -> EventBus.getDefault()
                        .post(UserInfo())
                }
            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The title bar's left button behaves like the system back action.
            R.id.title_left_ib -> onBackPressed()
            R.id.info_pwd_update_layout -> {
                startActivity(Intent(mContext, PwdActivity::class.java))
            }
            R.id.info_name_layout -> {
                // AuthActivity receives the name, number and avatar from the last loaded profile,
                // or empty-bean values if none has loaded.
                startActivity(Intent(mContext, AuthActivity::class.java).apply {
                    putExtra("name",userBean.identityBean.name)
                    putExtra("number",userBean.identityBean.number)
                    putExtra("avatar",userBean.avatar)
                })
            }
            R.id.info_phone_layout -> {
                startActivity(Intent(mContext, PhoneActivity::class.java))
            }
            R.id.info_emergency_layout -> {
                startActivity(Intent(mContext, EmergencyActivity::class.java))
            }
            // The head image opens the album/camera popup, not a preview.
            R.id.info_img_head -> {
                showPhoto()
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_minfo
    }


    private fun showPhoto() {
        // A null check makes creation lazy: the first tap builds the popup and hooks this activity
        // as its listener, and later taps only show it again.
        if (null == photoPopup) {
            photoPopup = SelectHeadPopupWindow(mContext)
            photoPopup?.onClickBtnListener = this
        }
        photoPopup?.showPopupWindow()
    }

    override fun onClickBtn(popupWindow: BasePopupWindow<*>, view: View, tag: Int) {
        // The tag argument is ignored; only SelectHeadPopupWindow buttons are handled, split by
        // view id.
        if (popupWindow is SelectHeadPopupWindow) {
            when (view.id) {
                R.id.tv_album -> goAlbum()
                R.id.tv_take_photo -> goCamera()
            }
        }
    }

    /**
     * 拍摄照片
     */
    private fun goCamera() {
        // Opens the camera for an image, then crops it under a circular dimmed layer tinted with
        // colorTransparent, with the crop frame and grid hidden.
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .theme(R.style.picture_default_style)
            .loadImageEngine(GlideEngine.createGlideEngine())
            .enableCrop(true)
            .freeStyleCropEnabled(false)
            .circleDimmedLayer(true)
            .setCircleDimmedColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorTransparent
                )
            )
            .showCropFrame(false)
            .showCropGrid(false)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // cutPath is used because crop is enabled, so the uploaded file is the cropped
                // image rather than the raw photo.
                override fun onResult(result: MutableList<LocalMedia>) {
                    // Each returned item starts its own upload, and each successful upload runs
                    // the uploadImg observer and one editName save.
                    result.forEach { media ->
                        mViewModel?.uploadImg(File(media.cutPath))
                    }
                }

                // Cancelling does nothing, so the current avatar and profile stay unchanged.
                override fun onCancel() {

                }
            })
    }

    /**
     * 获取相册
     */
    private fun goAlbum() {
        // Opens the gallery in single-selection mode, with the camera entry available inside it,
        // and fixes the crop to a 1:1 square under the circular overlay.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(GlideEngine.createGlideEngine())
            .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles
            .isWeChatStyle(false)// 是否采用微信图片選擇樣式
            .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())// 缓存资源加载策略
            .minSelectNum(1)
            .imageSpanCount(4)
            .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .isOriginalImageControl(true)
            .selectionMode(PictureConfig.SINGLE)
            .isSingleDirectReturn(true)
            .isCamera(true)
            .isZoomAnim(true)
            .enableCrop(true)
            .compress(false)
            .synOrAsy(true)
            .isGif(false)
            .freeStyleCropEnabled(false)
            .circleDimmedLayer(true)
            .withAspectRatio(1,1)
            .setCircleDimmedColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorTransparent
                )
            )
            .showCropFrame(false)
            .showCropGrid(false)
            .minimumCompressSize(100)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // As with the camera, the upload uses the cropped file from cutPath.
                override fun onResult(result: MutableList<LocalMedia>) {
                    // Single selection with isReturnEmpty(false) means the list normally holds one
                    // image, but the loop would upload each item it receives.
                    result.forEach { media ->
                        mViewModel?.uploadImg(File(media.cutPath))
                    }
                }

                // Closing the gallery without a pick leaves the avatar as it is.
                override fun onCancel() {

                }
            })
    }
}
