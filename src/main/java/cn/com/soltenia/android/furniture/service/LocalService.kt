package cn.com.soltenia.android.furniture.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import cn.com.soltenia.android.common.BaseApplication
import cn.com.soltenia.android.furniture.view_model.LocalVM
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

class LocalService : Service(), AMapLocationListener, LifecycleOwner {

    private val mLifecycle = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = mLifecycle

    /**
     * Built with a plain factory, so this VM is owned by the service alone, not shared with any
     * screen.
     */
    private val mViewModel: LocalVM =
        ViewModelProvider.NewInstanceFactory().create(LocalVM::class.java)

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs on every start command. The isStarted check in startLocation stops repeated starts
        // from piling up clients.
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
        startLocation(this)
        return super.onStartCommand(intent, flags, startId)
    }

    private var mlocationClient: AMapLocationClient? = null

    fun startLocation(listener: AMapLocationListener) {
        if (mlocationClient == null) {
            mlocationClient = AMapLocationClient(BaseApplication.app)
        }
        // An already running client keeps its options and listener; only a fresh or stopped client
        // is configured.
        if (mlocationClient!!.isStarted) return
        val option = AMapLocationClientOption()
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // 1000 * 60 * 5 = 300000 ms, a fix every five minutes.
        option.interval = 1000 * 60 * 5.toLong()
        option.isNeedAddress = true
        // Waits 20000 ms (20 s) for a network location before giving up.
        option.httpTimeOut = 20000
        option.isLocationCacheEnable = false
        mlocationClient?.setLocationOption(option)
        mlocationClient?.setLocationListener(listener)
        // Stopping first makes the new options and listener apply to a clean start.
        mlocationClient?.stopLocation()
        mlocationClient?.startLocation()
    }

    // Context has a hidden no-op destroy() in the framework built against, so this overrides it.
    override fun destroy() {
        if (mlocationClient != null) {
            mlocationClient?.stopLocation()
            mlocationClient?.onDestroy()
            // Dropping the reference lets the next startLocation build a new client.
            mlocationClient = null
        }
    }

    override fun onLocationChanged(loc: AMapLocation?) {
        if (null != loc) {
            val errorCode = loc.errorCode
            // Only a zero error code means a valid fix. Failed fixes are dropped and nothing is
            // uploaded.
            if (errorCode == 0) {
                "${loc.longitude},${loc.latitude}".apply {
                    mViewModel.uploadLocalInfo(this)
                }
            }
        }
    }

    override fun onDestroy() {
        // Location stops before the lifecycle ends, so no callback arrives after ON_DESTROY.
        destroy()
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

}
