/*
 * Holds the single current socket client for the process and connects it to SOCKET_URL. A TLS
 * socket factory is installed first when that address uses wss. Callers connect a fresh client,
 * poll isConnected, and call closeClient to drop it.
 */
package cn.com.soltenia.android.furniture.socket

import java.security.SecureRandom
import javax.net.ssl.SSLContext

class SocketManager private constructor() {
    var socketClient: JWebSocketClient? = null

    companion object {
        @Volatile
        private var instance: SocketManager? = null

        /**
         * Double-checked locking: the volatile field lets the fast path skip the lock, and the
         * second null check inside the lock stops two threads from each creating an instance.
         */
        fun getInstance(): SocketManager =
            instance ?: synchronized(SocketManager::class.java) {
                instance ?: SocketManager().also { instance = it }
            }

        // The setting furniture.socket_url points the app at another socket server (the stand-in in stubs/).
        val SOCKET_URL: String = System.getProperty("furniture.socket_url") ?: "wss://socket.host.example:8284"
    }

    fun connect(socketClient: JWebSocketClient) {
        this.socketClient = socketClient
        // The socket factory has to be set before connect is called, because the library opens the
        // connection through it.
        if (SOCKET_URL.startsWith("wss")) {
            setForWSS()
        }
        this.socketClient?.connect()
    }

    fun closeClient() {
        socketClient?.close()
        socketClient = null
    }

    fun isConnected(): Boolean {
        return socketClient?.isOpened ?: false
    }

    private fun setForWSS() {
        val sslContext: SSLContext = SSLContext.getInstance("TLS")
        // Default trust managers: the server certificate is validated normally
        sslContext.init(null, null, SecureRandom())
        socketClient?.setSocketFactory(sslContext.socketFactory)
    }
}
