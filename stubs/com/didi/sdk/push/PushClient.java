// Stand-in for the push channel SDK (no registry serves it): only the local IP stack probe, read from this machine's interfaces.
package com.didi.sdk.push;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public final class PushClient {
    private static final PushClient CLIENT = new PushClient();

    private PushClient() {
    }

    public static PushClient getClient() {
        return CLIENT;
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
