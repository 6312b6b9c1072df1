/*
 * Builds 32-character lowercase hex trace ids from 16 bytes. The bytes hold the address bytes of
 * localIP (or four random bytes when it is null) at the start, then the low 32 bits of the current
 * epoch second, the process id and a shared counter, each big-endian.
 */
package com.sdk.poibase;

import com.peltelin.driver.util.SystemServices;

import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

public class TraceIdGenerator {

    /**
     * Seeded with a random int, so separate processes are unlikely to start at the same count;
     * getAndIncrement wraps past Integer.MAX_VALUE.
     */
    private static final AtomicInteger counter = new AtomicInteger(new SecureRandom().nextInt());

    private TraceIdGenerator() {
    }

    public static String generate(InetAddress localIP) {
        byte[] id = new byte[16];

        byte[] addressBytes;
        if (localIP != null) {
            addressBytes = SystemServices.getAddressBytes(localIP);
        } else {
            addressBytes = new byte[4];
            SecureRandom rand = new SecureRandom();
            rand.nextBytes(addressBytes);
        }
        System.arraycopy(addressBytes, 0, id, 0, addressBytes.length);

        int time = (int) (System.currentTimeMillis() / 1000 & 0xffffffffL);
        id[4] = (byte) ((time >> 24) & 0xff);
        id[5] = (byte) ((time >> 16) & 0xff);
        id[6] = (byte) ((time >> 8) & 0xff);
        id[7] = (byte) (time & 0xff);

        int pid = android.os.Process.myPid();
        // For pid 1234 (0x4d2), bytes 8 to 11 become 00 00 04 d2.
        id[8] = (byte) ((pid >> 24) & 0xff);
        id[9] = (byte) ((pid >> 16) & 0xff);
        id[10] = (byte) ((pid >> 8) & 0xff);
        id[11] = (byte) (pid & 0xff);

        int count = counter.getAndIncrement();
        id[12] = (byte) ((count >> 24) & 0xff);
        id[13] = (byte) ((count >> 16) & 0xff);
        id[14] = (byte) ((count >> 8) & 0xff);
        id[15] = (byte) (count & 0xff);

        return toHex(id);
    }

    private static String toHex(byte[] bytes) {
        int length = bytes.length;
        StringBuilder stringBuilder = new StringBuilder();
        for (int index = 0; index < length; ++index) {
            // Masking with 0xff turns a negative byte such as -1 into ff instead of a
            // sign-extended value.
            stringBuilder.append(String.format("%02x", bytes[index] & 0xff));
        }
        return stringBuilder.toString();
    }
}
