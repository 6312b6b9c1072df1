/*
 * Stores recorder state as bits of one int, using power-of-two masks from 2 to 128. Each bit has
 * public enable, disable and query methods, which all route through three private helpers that use
 * OR, AND-NOT and AND. FLAG_2 has no disable method, so once it is set it stays set for the life
 * of the instance.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder;

/**
 * Bit set of recorder state flags.
 */
public class RecorderFlags {
    private static final String CONTROL_MODULE_TAG = "audio_record_control_module";
    private static final int FLAG_1 = 1;
    private static final int FLAG_2 = 2;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_16 = 16;
    private static final int FLAG_32 = 32;
    private static final int FLAG_64 = 64;
    private static final int FLAG_128 = 128;

    /**
     * Starts at 0, so every flag begins cleared.
     */
    private int flags;

    public void enableFlag2() {
        addFlags(FLAG_2);
    }

    public boolean isFlag2Set() {
        return hasFlags(FLAG_2);
    }

    public void enableFlag4() {
        addFlags(FLAG_4);
    }

    public void disableFlag4() {
        removeFlags(FLAG_4);
    }

    public boolean isFlag4Set() {
        return hasFlags(FLAG_4);
    }

    public void enableFlag8() {
        addFlags(FLAG_8);
    }

    public void disableFlag8() {
        removeFlags(FLAG_8);
    }

    public boolean isFlag8Set() {
        return hasFlags(FLAG_8);
    }

    public void enableFlag16() {
        addFlags(FLAG_16);
    }

    public void disableFlag16() {
        removeFlags(FLAG_16);
    }

    public boolean isFlag16Set() {
        return hasFlags(FLAG_16);
    }

    public void enableFlag32() {
        addFlags(FLAG_32);
    }

    public void disableFlag32() {
        removeFlags(FLAG_32);
    }

    public boolean isFlag32Set() {
        return hasFlags(FLAG_32);
    }

    public void enableFlag64() {
        addFlags(FLAG_64);
    }

    public void disableFlag64() {
        removeFlags(FLAG_64);
    }

    public boolean isFlag64Set() {
        return hasFlags(FLAG_64);
    }

    public void enableFlag128() {
        addFlags(FLAG_128);
    }

    public void disableFlag128() {
        removeFlags(FLAG_128);
    }

    public boolean isFlag128Set() {
        return hasFlags(FLAG_128);
    }

    /**
     * OR leaves bits that are already set unchanged, so enabling the same flag twice has no
     * further effect.
     */
    private void addFlags(int addFlags) {
        flags |= addFlags;
    }

    /**
     * The parameter hides the field, which is why this.flags is used. For example, with flags 12
     * (4|8), removing 4 gives 12 & ~4 = 8.
     */
    private void removeFlags(int flags) {
        this.flags &= ~flags;
    }

    private boolean hasFlags(int flags) {
        // True if any bit of the mask is set; each public caller passes a single-bit mask, so this
        // tests that one bit.
        return (flags & this.flags) != 0;
    }
}
