/*
 * Stand-in for the JPush SDK's JCommonService (the push service cannot be had here; no registry
 * serves it). The app's service extends it and overrides nothing, so it is a plain Service that
 * binds to nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
