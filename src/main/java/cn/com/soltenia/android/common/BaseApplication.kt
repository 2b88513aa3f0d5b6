/*
 * Keeps the running application in app and records each live activity in a shared list through
 * lifecycle callbacks. Activities are added on create and removed on destroy. killAll finishes
 * every recorded activity and then kills the process.
 */
package cn.com.soltenia.android.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Process
import java.util.LinkedList
import kotlin.properties.Delegates

open class BaseApplication: Application(), Application.ActivityLifecycleCallbacks {
    companion object {
        fun killAll() {
            // Iterating a copy keeps the list being walked unchanged by the removals that
            // onActivityDestroyed makes.
            val copy = LinkedList(activities)

            copy.forEach {
                it.finish()
            }

            Process.killProcess(Process.myPid())
        }

        val activities = LinkedList<Activity>()

        /**
         * Set in onCreate; reading it before then throws IllegalStateException.
         */
        var app: BaseApplication by Delegates.notNull()
    }

    override fun onCreate() {
        super.onCreate()

        app = this

        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Adds and removes lock on the application instance; killAll copies the list without
        // taking this lock.
        synchronized(this) {
            activities.remove(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(this) {
            activities.add(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
