/*
 * Stand-in for the app's socket server (SocketManager.SOCKET_URL), which cannot be had here: a
 * WebSocket server on 127.0.0.1 (plain ws). The app sends no frames and handles none, so this
 * accepts connections, keeps them open and logs what arrives.
 */
package backend;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

public class SocketServer extends WebSocketServer {

    private final CountDownLatch started = new CountDownLatch(1);
    private Exception startError;

    private SocketServer(int port) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        setReuseAddr(true);
    }

    /** Binds 127.0.0.1:port (0 = any free port) and returns once it listens. */
    public static SocketServer start(int port) throws Exception {
        SocketServer server = new SocketServer(port);
        server.start();
        server.started.await();
        if (server.startError != null) throw server.startError;
        return server;
    }

    public int port() {
        return getPort();
    }

    /** Args: port. Prints the URL and serves until the process ends. */
    public static void main(String[] args) throws Exception {
        SocketServer server = start(Integer.parseInt(args[0]));
        System.out.println("ws://127.0.0.1:" + server.port());
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        log("open " + conn.getRemoteSocketAddress() + " " + handshake.getResourceDescriptor());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        log("close " + conn.getRemoteSocketAddress() + " " + code + " " + reason);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        log("message from " + conn.getRemoteSocketAddress() + ": " + message);
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer message) {
        log("binary message from " + conn.getRemoteSocketAddress() + ": " + message.remaining() + " bytes");
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        log("error " + (conn == null ? "" : conn.getRemoteSocketAddress() + " ") + ex);
        // An error before onStart means the server could not bind.
        if (conn == null && started.getCount() > 0) {
            startError = ex;
            started.countDown();
        }
    }

    private static void log(String line) {
        System.out.println("[socket] " + line);
    }
}
