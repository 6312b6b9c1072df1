// Stand-in for the push channel SDK (no registry serves it). It keeps one TCP link to the push
// server of its option and reads frames from it: a 4-byte message type, a 4-byte length and that
// many bytes. Each frame goes to the listeners registered under its type's key; the listeners the
// app registers as PushReceiveListener providers that are also PushKeys are registered at start.
// A frame of type 0 is the server's kick-off notice. A failed connect is reported through
// upConnectFail; the connection listener hears each change. send writes a frame of the same form.
package com.didi.sdk.push;

import com.didichuxing.foundation.spi.ServiceLoader;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PushClient {
    public static final int CODE_CONNECTED = 0;
    public static final int CODE_CLOSED = 1;
    public static final int CODE_KICKED_OFF = 2;
    public static final int CODE_CONNECT_FAIL = -1;
    private static final int MSG_TYPE_KICK_OFF = 0;
    private static final int CONNECT_TIMEOUT_MS = 10000;
    private static final PushClient CLIENT = new PushClient();

    private final Map<Long, List<PushReceiveListener<ByteArrayPushResponse>>> listeners = new ConcurrentHashMap<>();
    private volatile PushOption option = new PushOption("", 0, "");
    private volatile ConnectionListener connectionListener;
    private volatile Socket socket;
    private boolean spiRegistered;

    private PushClient() {
    }

    public static PushClient getClient() {
        return CLIENT;
    }

    public interface ConnectionListener {
        void onConnectionChanged(int code);
    }

    public PushOption getOption() {
        return option;
    }

    public void setOption(PushOption option) {
        this.option = option;
    }

    public void setConnectionListener(ConnectionListener listener) {
        this.connectionListener = listener;
    }

    public void registerPushReceiveListener(PushKey key, PushReceiveListener<ByteArrayPushResponse> listener) {
        List<PushReceiveListener<ByteArrayPushResponse>> list =
                listeners.computeIfAbsent(key.generateKey(), k -> new CopyOnWriteArrayList<>());
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void unregisterPushReceiveListener(PushKey key, PushReceiveListener<ByteArrayPushResponse> listener) {
        List<PushReceiveListener<ByteArrayPushResponse>> list = listeners.get(key.generateKey());
        if (list != null) {
            list.remove(listener);
        }
    }

    /** Opens the link to the option's server on a thread of its own; a link open or opening stays. */
    @SuppressWarnings("unchecked")
    public synchronized void startPush() {
        if (!spiRegistered) {
            spiRegistered = true;
            for (PushReceiveListener<?> listener : ServiceLoader.load(PushReceiveListener.class)) {
                if (listener instanceof PushKey) {
                    registerPushReceiveListener((PushKey) listener, (PushReceiveListener<ByteArrayPushResponse>) listener);
                }
            }
        }
        if (socket != null) {
            return;
        }
        final PushOption opt = option;
        final Socket s = new Socket();
        socket = s;
        new Thread(() -> run(s, opt), "push-link").start();
    }

    public synchronized void stopPush() {
        Socket s = socket;
        socket = null;
        closeQuietly(s);
    }

    public boolean isConnected() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    /** Writes one frame to the open link; false when no link is open or the write fails. */
    public boolean send(int msgType, byte[] data) {
        Socket s = socket;
        if (s == null || !s.isConnected()) {
            return false;
        }
        synchronized (s) {
            try {
                DataOutputStream out = new DataOutputStream(s.getOutputStream());
                out.writeInt(msgType);
                out.writeInt(data.length);
                out.write(data);
                out.flush();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }

    private void run(Socket s, PushOption opt) {
        try {
            s.connect(new InetSocketAddress(opt.getHost(), opt.getPort()), CONNECT_TIMEOUT_MS);
        } catch (IOException | IllegalArgumentException e) {
            Map<String, Object> attrs = new HashMap<>();
            attrs.put("host", opt.getHost());
            attrs.put("port", opt.getPort());
            attrs.put("error", String.valueOf(e.getMessage()));
            _UtilJvmKt.upConnectFail(attrs);
            end(s, CODE_CONNECT_FAIL);
            return;
        }
        notifyConnection(CODE_CONNECTED);
        int code = CODE_CLOSED;
        try (DataInputStream in = new DataInputStream(s.getInputStream())) {
            while (true) {
                int type = in.readInt();
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                if (type == MSG_TYPE_KICK_OFF) {
                    code = CODE_KICKED_OFF;
                    break;
                }
                deliver(type, data);
            }
        } catch (IOException e) {
            // The server or stopPush ended the link.
        }
        end(s, code);
    }

    private void end(Socket s, int code) {
        closeQuietly(s);
        synchronized (this) {
            if (socket == s) {
                socket = null;
            }
        }
        notifyConnection(code);
    }

    private void deliver(int type, byte[] data) {
        List<PushReceiveListener<ByteArrayPushResponse>> list = listeners.get((long) type);
        if (list == null) {
            return;
        }
        ByteArrayPushResponse response = new ByteArrayPushResponse(type, data);
        for (PushReceiveListener<ByteArrayPushResponse> listener : list) {
            listener.onReceive(response);
        }
    }

    private void notifyConnection(int code) {
        ConnectionListener listener = connectionListener;
        if (listener != null) {
            listener.onConnectionChanged(code);
        }
    }

    private static void closeQuietly(Socket s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }

    /** 0 none, 1 IPv4 only, 2 IPv6 only, 3 both, over the non-loopback interfaces that are up. */
    public int localIPStackDetect() {
        boolean v4 = false;
        boolean v6 = false;
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        v4 = true;
                    } else if (address instanceof Inet6Address && !address.isLinkLocalAddress()) {
                        v6 = true;
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            return 0;
        }
        return (v4 ? 1 : 0) | (v6 ? 2 : 0);
    }
}
