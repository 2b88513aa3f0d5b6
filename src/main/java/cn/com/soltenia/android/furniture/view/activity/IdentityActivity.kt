/*
 * Collects a front and a back identity-card photo, from the camera or from an album screen, and
 * submits them as two chained uploads followed by a profile edit. Tapping an image slot sets
 * photoType to 0 or 1 and opens the photo popup. The chosen file is stored in photos under that
 * key, whether it comes back through onActivityResult from the camera or through the AlbumEvent
 * handler from the album. Submitting uploads slot 0; the uploadCard observer then records the URL
 * in params, advances photoType to 1 and uploads slot 1, and that reply sends params to editName.
 * The editName observer closes the loading popup and finishes the screen on success.
 */
package cn.com.soltenia.android.furniture.view.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.util.SparseArray
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.common.base.BasePopupWindow
import cn.com.soltenia.android.common.utils.CacheUtil
import cn.com.soltenia.android.common.utils.FileUtil
import cn.com.soltenia.android.common.utils.GlideUtil
import cn.com.soltenia.android.common.utils.PermissionHelper
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivityIdentityBinding
import cn.com.soltenia.android.furniture.event.AlbumEvent
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view.popup.LoadPopupWindow
import cn.com.soltenia.android.furniture.view.popup.PhotoPopupWindow
import cn.com.soltenia.android.furniture.view_model.IdentityVM

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IdentityActivity : BaseActivity<ActivityIdentityBinding, IdentityVM>(),
    View.OnClickListener, BasePopupWindow.OnClickBtnListener {

    /**
     * Created lazily and reused. It stays up through both uploads and the edit, and is dismissed
     * on any failed reply or on the editName reply.
     */
    private var loadPopup: LoadPopupWindow? = null
    private var photoPopup: PhotoPopupWindow? = null
    /**
     * Target file for the camera capture, replaced each time the camera is launched and read back
     * in onActivityResult.
     */
    private var photoFile: File? = null
    /**
     * Active slot: 0 is the front image and 1 the back. Clicks set it, the upload chain advances
     * it, and it decides where an arriving photo is stored and shown.
     */
    private var photoType: Int = 0
    /**
     * Picked files keyed by photoType; a new pick for the same slot replaces the old one, so size
     * reaches 2 only when both slots are filled.
     */
    private val photos = SparseArray<File>()
    /**
     * Gathers the URLs and optional data from both upload replies so they go out together in one
     * editName request.
     */
    private val params = HashMap<String, Any>()

    override fun layoutId() = R.layout.activity_identity

    override fun registerEventBus() = true

    override fun getViewModel(): IdentityVM? =
        ViewModelProvider.NewInstanceFactory().create(IdentityVM::class.java)

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            titleBarLayout.findViewById<TextView>(R.id.title_tv).text = "身份认证"
            titleBarLayout.findViewById<ImageButton>(R.id.title_left_ib).setOnClickListener(this@IdentityActivity)
            identityPositiveIv.setOnClickListener(this@IdentityActivity)
            identityBackIv.setOnClickListener(this@IdentityActivity)
            identityBtn.setOnClickListener(this@IdentityActivity)
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel?.apply {
            // Each successful reply moves the chain one step, and photoType picks the branch. The
            // reply for the front image therefore sets photoType to 1 before the back upload goes
            // out.
            getData<Any>("uploadCard")?.observe(this@IdentityActivity, Observer {
                if (Contacts.HTTP_SUCCESS == it.code) {
                    when (photoType) {
                        0 -> {
                            params["au_idcard_a"] = it.dataUrl
                            // The json entry is added only when the reply carries data.
                            it.data?.also { data -> params["au_idcard_a_json"] = data }
                            photoType = 1
                            // Because photoType was just set to 1, photos[1], the back image, is
                            // uploaded next.
                            mViewModel?.uploadCard(photos[photoType], photoType)
                        }
                        1 -> {
                            params["au_idcard_b"] = it.dataUrl
                            it.data?.also { data -> params["au_idcard_b_json"] = data }
                            mViewModel?.editName(params)
                        }
                    }
                } else {
                    // A failed upload ends the chain with photoType left as it was; the next
                    // submit resets it to 0.
                    showToast(it.msg)
                    loadPopup?.dismiss()
                }
            })

            getData<Any>("editName")?.observe(this@IdentityActivity, Observer {
                // Dismissed on both outcomes, since this reply ends the chain.
                loadPopup?.dismiss()
                if (Contacts.HTTP_SUCCESS == it.code) {
                    showToast("修改成功")
                    finish()
                } else {
                    showToast(it.msg)
                }
            })
        }
    }

    override fun onClick(v: View?) {
        v?.apply {
            when (id) {
                R.id.identity_positive_iv -> {
                    photoType = 0
                    showPhoto()
                }
                R.id.identity_back_iv -> {
                    photoType = 1
                    showPhoto()
                }
                R.id.identity_btn -> {
                    // With fewer than two slots filled, nothing is sent and no message is shown.
                    if (photos.size() < 2)
                        return
                    // Reset so every submit starts with the front image, even if an earlier failed
                    // run left photoType at 1.
                    photoType = 0
                    mViewModel?.uploadCard(photos[photoType], photoType)
                    showLoad()
                }
                R.id.title_left_ib -> onBackPressed()
            }
        }
    }

    private fun showPhoto() {
        if (null == photoPopup) {
            photoPopup = PhotoPopupWindow(mContext).apply { onClickBtnListener = this@IdentityActivity }
        }
        photoPopup?.showPopupWindow()
    }

    /**
     * Only the photo popup's album and camera buttons are handled; the target slot was already
     * fixed in photoType before the popup opened.
     */
    override fun onClickBtn(popupWindow: BasePopupWindow<*>, view: View, tag: Int) {
        if (popupWindow is PhotoPopupWindow) {
            when (view.id) {
                R.id.popup_photo_album -> jump2Album()
                R.id.popup_photo_camera -> jump2Camera()
            }
        }
    }

    private fun showLoad() {
        if (null == loadPopup) {
            loadPopup = LoadPopupWindow(mContext)
        }
        loadPopup?.setMsg("正在为您提交数据...")
        loadPopup?.showPopupWindow()
    }

    /**
     * 跳转到相册
     */
    private fun jump2Album() {
        // When this check fails the method just returns. A reply under PERMISSION_TYPE_READ_ALBUM
        // then reaches onRequestPermissionsResult, which calls this method again once access is
        // granted.
        if (!PermissionHelper.getInstance(mContext)
                .isPermission(
                    this,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    PermissionHelper.PERMISSION_TYPE_READ_ALBUM
                )
        ) {
            return
        }
        startActivity(Intent(mContext, AlbumActivity::class.java).apply {
            // One picture only. The pick comes back as an AlbumEvent handled by onEvent, not as an
            // activity result.
            putExtra("max_count", 1)
        })
    }

    /**
     * 跳转到相机
     */
    private fun jump2Camera() {
        if (!PermissionHelper.getInstance(mContext).isPermission(
                this, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ), PermissionHelper.PERMISSION_TYPE_CAMERA
            )
        ) {
            return
        }
        // The request code is the one onActivityResult checks.
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            //  判断父路径是否存在并创建
            val dir = File(CacheUtil.CACHE_IMG)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // A timestamped name gives each capture its own file, so a photo already stored for
            // the other slot is not overwritten.
            photoFile = File(dir, "${System.currentTimeMillis()}.jpeg")
            putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.file2Uri(mContext, photoFile!!))
        }, Contacts.ACTIVITY_RESULT_TAKE_PICTURE)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (PermissionHelper.PERMISSION_TYPE_CAMERA == requestCode) {
            // On denial of either permission (or an empty, cancelled answer), a snackbar points to
            // settings and the jump is not retried.
            if (grantResults.isEmpty() || grantResults.any { PackageManager.PERMISSION_GRANTED != it }) {
                showSnackBarForPermission(binding.titleBarLayout, "打开相机需要系统权限，现在去设置吧")
                return
            }
            jump2Camera()
        } else if (PermissionHelper.PERMISSION_TYPE_READ_ALBUM == requestCode) {
            if (PackageManager.PERMISSION_GRANTED != grantResults[0]) {
                showSnackBarForPermission(binding.titleBarLayout, "打开相册需要系统权限，现在去设置吧")
                return
            }
            jump2Album()
        } else {
            // Request codes other than the two above go to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Contacts.ACTIVITY_RESULT_TAKE_PICTURE == requestCode) {
            photoFile?.also {
                // A zero-length file means nothing was written, for example when the capture was
                // cancelled, so the slot keeps its previous picture.
                if (it.length() == 0L)
                    return
                photos.put(photoType, it)
                when (photoType) {
                    0 -> GlideUtil.loadImage(mContext, it.absolutePath, binding.identityPositiveIv)
                    1 -> GlideUtil.loadImage(mContext, it.absolutePath, binding.identityBackIv)
                }
            }
        }
    }

    /**
     * Runs on the main thread because it updates image views. Only the first album entry is used,
     * for the slot in photoType.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AlbumEvent) {
        photos.put(photoType, File(event.albums[0].path))
        when (photoType) {
            0 -> GlideUtil.loadImage(mContext, event.albums[0].path, binding.identityPositiveIv)
            1 -> GlideUtil.loadImage(mContext, event.albums[0].path, binding.identityBackIv)
        }
    }
}
