/*
 * Stand-in for the JPush SDK's JPushMessageReceiver (the push service cannot be had here; no
 * registry serves it). The app's receiver extends it and overrides nothing, so it is a plain
 * BroadcastReceiver that takes the broadcast and does nothing with it.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
