package cn.com.soltenia.android.furniture.util

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

/**
 * One AMap client shared by the screens, started with the same options as LocalService. destroy()
 * drops the client, so the next startLocation builds a new one.
 */
class LocationHelper private constructor(private var mContext: Context) {
    companion object {
        @Volatile
        private var instance: LocationHelper? = null

        fun getInstance(mContext: Context): LocationHelper =
                instance ?: synchronized(LocationHelper::class.java) {
                    instance ?: LocationHelper(mContext.applicationContext).also {
                        instance = it
                    }
                }
    }

    private var mlocationClient: AMapLocationClient? = null

    fun startLocation(listener: AMapLocationListener) {
        if (mlocationClient == null) {
            mlocationClient = AMapLocationClient(mContext)
        }
        // A running client keeps its options and listener.
        if (mlocationClient!!.isStarted) return
        val option = AMapLocationClientOption()
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        option.interval = 1000 * 60 * 5.toLong()
        // Callers read the city, district, province, street and number.
        option.isNeedAddress = true
        option.httpTimeOut = 20000
        option.isLocationCacheEnable = false
        mlocationClient?.setLocationOption(option)
        mlocationClient?.setLocationListener(listener)
        mlocationClient?.stopLocation()
        mlocationClient?.startLocation()
    }

    fun destroy() {
        if (mlocationClient != null) {
            mlocationClient?.stopLocation()
            mlocationClient?.onDestroy()
            mlocationClient = null
        }
    }
}
