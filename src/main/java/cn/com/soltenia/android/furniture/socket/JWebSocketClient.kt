/*
 * Adapts the Java-WebSocket client to a smaller callback set. Subclasses get a no-argument onOpen
 * and an onReceive for text messages, and this class tracks the connection state in isOpened.
 */
package cn.com.soltenia.android.furniture.socket

import cn.com.soltenia.android.common.utils.MLog
import java.net.URI
import org.java_websocket.client.WebSocketClient
import org.java_websocket.drafts.Draft
import org.java_websocket.handshake.ServerHandshake

abstract class JWebSocketClient(serverUri: URI, protocolDraft: Draft) :
    WebSocketClient(serverUri, protocolDraft) {
    abstract fun onReceive(message: String)
    abstract fun onOpen()

    /**
     * True only between an open and the next close or error. SocketManager.isConnected reads it to
     * decide whether to reconnect.
     */
    var isOpened: Boolean = false

    override fun onOpen(handshakedata: ServerHandshake?) {
        isOpened = true
        onOpen()
        MLog.i("Socket Open")
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        isOpened = false
        MLog.i("Socket Close reason = $reason")
    }

    override fun onMessage(message: String) {
        onReceive(message)
    }

    override fun onError(ex: Exception?) {
        isOpened = false
        MLog.i("Socket error : ${ex?.message}")
    }
}
