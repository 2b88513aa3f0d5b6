/*
 * Runs a started service that keeps one WebSocket connection alive. Each start calls initSocket,
 * which replaces any earlier client in SocketManager and schedules a heartbeat on a main-looper
 * handler. Every ten seconds the heartbeat checks the client's open flag. It either reschedules
 * itself, or it closes the client and calls initSocket again. Logout and busy events from EventBus
 * stop the service, and onDestroy cancels the heartbeat and closes the client.
 */
package cn.com.soltenia.android.furniture.socket

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import cn.com.soltenia.android.common.event.BusyEvent
import cn.com.soltenia.android.common.utils.MLog
import cn.com.soltenia.android.furniture.event.LoginOutEvent
import java.lang.ref.WeakReference
import java.net.URI
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.java_websocket.drafts.Draft_6455

class SocketService : Service() {

    companion object {
        //通知ID
        const val CHAT_MSG_NOTIFICATION_ID: Int = 0x1021
        /**
         * Heartbeat period in milliseconds: 10 * 1000 gives 10 seconds between connection checks.
         */
        const val HEART_BEAT_RATE = 10 * 1000L
        const val SERVICE_ID: Int = 1
    }

    private var mHandler: SocketHandler? = null
    private var notificationManager: NotificationManager? = null

    private var mSocketManager: SocketManager? = null

    private var userId = ""

    private var appKey = ""

    override fun onCreate() {
        super.onCreate()
        mHandler = SocketHandler(this)
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginOutEvent) {
        stopSelf()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusyEvent) {
        stopSelf()
    }

    /**
     * Every start builds a fresh client. START_STICKY makes the system recreate the service after
     * killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        initSocket()
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // A null token removes every pending callback, so a queued heartbeat cannot call
        // initSocket after the service is gone.
        mHandler?.removeCallbacksAndMessages(null)
        mSocketManager?.closeClient()
        mSocketManager = null
        MLog.i("socket service onDestroy")
        super.onDestroy()
    }

    private fun initSocket() {
        mSocketManager = SocketManager.getInstance()
        var socketClient = object : JWebSocketClient(
            URI(SocketManager.SOCKET_URL),
            Draft_6455()
        ) {
            override fun onOpen() {
            }

            override fun onReceive(message: String) {
                MLog.i("socket service message = $message")
                handleMessage(message)
            }
        }
        // Closing the previous client first means repeated starts do not leave two connections
        // open.
        mSocketManager?.closeClient()
        mSocketManager?.connect(socketClient)
        // Removing before posting keeps at most one heartbeat queued, even when onStartCommand
        // runs several times.
        mHandler?.removeCallbacks(heartBeatRunnable)
        mHandler?.postDelayed(heartBeatRunnable, HEART_BEAT_RATE)
    }

    private fun handleMessage(message: String) {

    }

    private class SocketHandler(service: SocketService) : Handler(Looper.getMainLooper()) {
        /**
         * Holds the service weakly, so queued messages do not keep a destroyed service reachable.
         */
        val mReference: WeakReference<SocketService> = WeakReference(service)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {

            }
        }

    }

    private val heartBeatRunnable = object : Runnable {
        override fun run() {
            var isConnected = mSocketManager!!.isConnected()
            MLog.i("isConnected = $isConnected")
            // On a lost connection the runnable does not repost itself. initSocket builds a new
            // client and schedules the next check.
            if (!isConnected) {
                mSocketManager?.closeClient()
                mHandler?.removeCallbacks(this)
                initSocket()
            } else {
                mHandler?.postDelayed(this, HEART_BEAT_RATE)
            }
        }
    }

}
