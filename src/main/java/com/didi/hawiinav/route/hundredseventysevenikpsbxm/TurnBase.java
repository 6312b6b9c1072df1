/*
 * Holds the shared fields of a turn, a name, a description, a level and a turn type, each read and
 * set through plain accessors; TurnInfo builds on it and compares name and turnType directly in
 * its own equals.
 */
package com.didi.hawiinav.route.hundredseventysevenikpsbxm;

import com.didi.hawiinav.common.io.StreamSerializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class TurnBase implements StreamSerializable {
    /**
     * Starts as an empty string so that TurnInfo.equals, which calls name.equals on the object it
     * is given, does not meet null on a fresh instance.
     */
    public String name = "";
    protected String description = "";
    protected int level;
    protected int turnType;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTurnType() {
        return this.turnType;
    }

    public void setTurnType(int turnType) {
        this.turnType = turnType;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void read(DataInputStream is) throws Exception {

    }

    @Override
    public void write(DataOutputStream os) throws Exception {

    }
}
