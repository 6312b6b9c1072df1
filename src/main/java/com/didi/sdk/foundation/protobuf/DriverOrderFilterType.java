package com.didi.sdk.foundation.protobuf;

/**
 * Which broadcast orders a driver takes: normal ones, serial (follow-on) ones, or all.
 */
public enum DriverOrderFilterType {
    DriverOrderFilterTypeNormal(1),
    DriverOrderFilterTypeSerial(2),
    /**
     * Values are matched exactly. All is 6, not the bitwise OR of 1 and 2 (which is 3).
     */
    DriverOrderFilterTypeAll(6);

    private final int value;

    DriverOrderFilterType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type of a filter value; an unknown value gives null. */
    public static DriverOrderFilterType fromValue(int value) {
        for (DriverOrderFilterType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        // Callers must handle null for values such as 0 or 3.
        return null;
    }
}
