/*
 * Stand-in for the AMap location SDK (com.amap.api.location), which no registry here serves.
 * A plain device: the position comes from the Java system property amap.location as
 * "longitude,latitude,province,city,district,street,streetNum" (default: an address in Hangzhou).
 * startLocation reports a fix to the listener on the main thread, then one every interval ms
 * until stopLocation or onDestroy.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static final String DEFAULT_LOCATION = "120.130663,30.279537,浙江省,杭州市,西湖区,文三路,478号";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(fix());
            }
            // The listener may have stopped the client.
            if (started) {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation fix() {
        String[] parts = System.getProperty("amap.location", DEFAULT_LOCATION).split(",", 7);
        AMapLocation location = new AMapLocation(0);
        location.setLongitude(Double.parseDouble(parts[0].trim()));
        location.setLatitude(Double.parseDouble(parts[1].trim()));
        location.setTime(System.currentTimeMillis());
        if (option.isNeedAddress()) {
            location.setAddress(parts[2], parts[3], parts[4], parts[5], parts[6]);
        }
        return location;
    }
}
