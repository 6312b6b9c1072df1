package com.didi.hawiinav.common.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * A navigation element that reads and writes itself as a binary stream.
 */
public interface StreamSerializable {
    /**
     * Must read fields in exactly the order that write emits them.
     */
    void read(DataInputStream is) throws Exception;

    void write(DataOutputStream os) throws Exception;
}
