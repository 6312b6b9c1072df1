/*
 * Adds a kind number, 0 by default or one of the constants 1 to 4, and a label to a TurnSegment;
 * equality is inherited from TurnSegment, so kind and label play no part when TurnInfo compares
 * detail lists.
 */
package com.didi.hawiinav.route.hundredseventysevenikpsbxm;

import com.didi.hawiinav.common.io.StreamSerializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class TurnDetail extends TurnSegment implements StreamSerializable
{
    public static final int KIND_ONE = 0x1;
    public static final int KIND_TWO = 0x2;
    public static final int KIND_THREE = 0x3;
    public static final int KIND_FOUR = 0x4;
    public int kind = 0;
    public String label;

    public void read(DataInputStream stream) throws Exception {
    }

    public void write(DataOutputStream stream) throws Exception {
    }
}
