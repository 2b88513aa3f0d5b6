/*
 * Stand-in for HMS Push Kit's HmsMessageService (Huawei push cannot be had here; no registry
 * serves it). The app's service extends it and overrides nothing, so it is a plain Service that
 * binds to nothing.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
