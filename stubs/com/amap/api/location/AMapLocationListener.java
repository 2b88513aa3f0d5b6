/*
 * Stand-in for the AMap location SDK (com.amap.api.location), which no registry here serves.
 * The listener that AMapLocationClient reports each fix to.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
