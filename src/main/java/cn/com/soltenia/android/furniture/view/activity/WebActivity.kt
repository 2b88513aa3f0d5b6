/*
 * Displays HTML in a WebView, taking the source from intent extras. A non-negative "id" asks WebVM
 * for a notice, and the "getNoticeInfo" observer loads the returned content as HTML. Without an
 * id, a non-empty "url" is loaded, and otherwise the "content" extra is loaded as HTML. onPause
 * and onResume pause and resume the WebView with the activity, and onDestroy blanks it, clears it,
 * destroys it and detaches it before calling super.
 */
package cn.com.soltenia.android.furniture.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivityWebBinding
import cn.com.soltenia.android.furniture.model.BannerBean
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view_model.WebVM

/**
 * desc :H5页面链接
 */
class WebActivity : BaseActivity<ActivityWebBinding, WebVM>(),
    View.OnClickListener {

    /**
     * Builds the WebVM with its no-argument constructor through NewInstanceFactory, not through a
     * ViewModelStore.
     */
    override fun getViewModel(): WebVM {
        return ViewModelProvider.NewInstanceFactory().create(WebVM::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.activity_web
    }

    override fun initView(savedInstanceState: Bundle?) {
        val title = intent.getStringExtra("title")
        val content = intent.getStringExtra("content")
        val url = intent.getStringExtra("url")
        // -1 marks "no id", so any id from 0 up, including 0, starts a fetch.
        val id = intent.getIntExtra("id", -1)
        //初始化导航栏
        if (title != null) {
            binding.titleBarLayout.findViewById<TextView>(R.id.title_tv).text = title
        } else {
            // Default title used when the caller passes no "title" extra.
            binding.titleBarLayout.findViewById<TextView>(R.id.title_tv).text = "详情"
        }
        binding.titleBarLayout.findViewById<ImageButton>(R.id.title_left_ib).setOnClickListener(this)

        binding.webView.settings.setSupportZoom(false)
        binding.webView.settings.builtInZoomControls = false
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // JavaScript is on so that loaded pages, and javascript: URLs such as the one in
        // addImageClickListener, can run.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.defaultTextEncodingName = "utf-8"
        // Uses a cached copy even when it is stale, and goes to the network only when nothing is
        // cached.
        binding.webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

        // An id takes priority over both url and content.
        if (id >= 0) {
            mViewModel?.getNoticeInfo(id)
        } else {
            // isEmpty is true for both null and "", so a missing url falls through to the content
            // branch.
            if (TextUtils.isEmpty(url)) {
                binding.webView.loadDataWithBaseURL(null, content!!, "text/html", "utf-8", null)
            } else {
                binding.webView.loadUrl(url!!)
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // The key must match the one WebVM uses for the fetch started in initView.
        mViewModel?.getData<BannerBean>("getNoticeInfo")?.observe(
            this,
            Observer<BaseEntity<BannerBean>> { entity ->
                if (Contacts.HTTP_SUCCESS == entity.code) {
                    entity.data?.let {
                        binding.webView.loadDataWithBaseURL(null, it.content, "text/html", "utf-8", null)
                    }
                } else {
                    showToast(entity.msg)
                }
            })
    }

    /**
     * 添加图片点击事件
     */
    private fun addImageClickListener() {
        // For every img, registers its src with window.imageListener and makes a click call
        // openImage. This needs a JavaScript interface named imageListener to exist in the page.
        binding.webView.loadUrl(
            "javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++) " +
                    "{" +
                    "    window.imageListener.addImageUrl(objs[i].src);" +
                    "    objs[i].onclick=function() " +
                    "{" +
                    "        window.imageListener.openImage(this.src);" +
                    "      }  " +
                    "}" +
                    "})()"
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_left_ib -> {
                onBackPressed()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
        // pauseTimers pauses timers for every WebView in the process, so it must be paired with
        // resumeTimers in onResume.
        binding.webView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        binding.webView.resumeTimers()
    }

    override fun onDestroy() {
        // Loads a blank page before clearing history and cache (clearCache(true) also deletes disk
        // files), then destroys the view and removes it from its parent.
        binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        binding.webView.clearHistory()
        binding.webView.clearCache(true)
        binding.webView.destroy()
        val parent = binding.webView.parent as ViewGroup
        parent.removeView(binding.webView)
        super.onDestroy()
    }
}
