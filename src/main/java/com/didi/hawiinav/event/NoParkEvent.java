/*
 * Holds a fixed set of display values for one event: a state code, a flash code, two text lines,
 * start, end and icon positions each with an int index, event, route and link ids, a force-update
 * flag, and scale and opacity. Instances can only be made through the nested Builder, which
 * gathers values through chained setters and copies them into a new event in build(). The event
 * itself has only getters, so its values cannot change once built.
 */
package com.didi.hawiinav.event;

import com.didi.map.outer.model.LatLng;

public class NoParkEvent {
    /**
     * Only these four state codes are defined, but nothing here checks the int passed to setState;
     * an event built without calling setState keeps 0, which is STATE_NONE.
     */
    public static final int STATE_NONE = 0;   //无状态
    public static final int STATE_SHOWN = 1;  //显示,不需要点亮
    public static final int STATE_HIGHLIGHT = 2; // 点亮
    public static final int STATE_DISMISSED = 3; //消失

    /**
     * Flash codes run from 0 to 4 and are just as unchecked as the state codes; without
     * setFlashState an event reports 0, which is FLASH_NONE.
     */
    public static final int FLASH_NONE = 0;
    public static final int FLASH_SOLID = 1; //闪烁状态的常亮
    public static final int FLASH_BLINK = 2; //闪烁
    public static final int FLASH_FADE = 3;  //消失
    public static final int FLASH_SCROLL = 4; //打开

    /**
     * Each field is written only in Builder.build(), because the class has no setters and its
     * constructor is private.
     */
    private int state;
    private int flashState;
    private String topContent;
    private String bottomContent;
    /**
     * The LatLng references are stored exactly as the builder received them, so the event shares
     * those objects with whoever passed them in.
     */
    private LatLng startPos;
    /**
     * Each position and its int index are set separately; nothing in this class checks that an
     * index matches its position.
     */
    private int startCoorIdx;
    private LatLng endPos;
    private int endCoorIdx;
    private int iconCoorIdx;
    private LatLng iconPos;
    private int eventId;
    private long routeId;
    private long linkId;
    private boolean forceUpdate;
    /**
     * If never set, scale and opacity stay 0.0f, just as every other numeric field stays 0.
     */
    private float scale;
    private float opacity;

    /**
     * Private, so Builder.build() is the only way to create an instance.
     */
    private NoParkEvent() {
    }

    public int getState() {
        return state;
    }

    public int getFlashState() {
        return flashState;
    }

    public String getTopContent() {
        return topContent;
    }

    public String getBottomContent() {
        return bottomContent;
    }

    public LatLng getStartPos() {
        return startPos;
    }

    public int getStartCoorIdx() {
        return startCoorIdx;
    }

    public LatLng getEndPos() {
        return endPos;
    }

    public int getEndCoorIdx() {
        return endCoorIdx;
    }

    public int getIconCoorIdx() {
        return iconCoorIdx;
    }

    public LatLng getIconPos() {
        return iconPos;
    }

    public int getEventId() {
        return eventId;
    }


    public long getRouteId() {
        return routeId;
    }

    public long getLinkId() {
        return linkId;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public float getScale() {
        return scale;
    }

    public float getOpacity() {
        return opacity;
    }

    /**
     * Builds a debug string from every field except scale and opacity, which never appear in it;
     * null texts or positions print as null.
     */
    @Override
    public String toString() {
        return "NoParkEvent{" +
                "state=" + state +
                ", flashState=" + flashState +
                ", topContent='" + topContent + '\'' +
                ", bottomContent='" + bottomContent + '\'' +
                ", startPos=" + startPos +
                ", startCoorIdx=" + startCoorIdx +
                ", endPos=" + endPos +
                ", endCoorIdx=" + endCoorIdx +
                ", iconCoorIdx=" + iconCoorIdx +
                ", iconPos=" + iconPos +
                ", eventId=" + eventId +
                ", routeId=" + routeId +
                ", linkId=" + linkId +
                ", forceUpdate=" + forceUpdate +
                '}';
    }

    /**
     * Its fields mirror those of the event and start at 0, null or false; each setter stores one
     * value and returns this so calls can be chained, e.g. new
     * Builder().setState(STATE_SHOWN).setEventId(7).build().
     */
    public static class Builder {
        private int state;
        private String topContent;
        private String bottomContent;
        private LatLng startPos;
        private int startCoorIdx;
        private LatLng endPos;
        private int endCoorIdx;
        private int iconCoorIdx;
        private LatLng iconPos;
        private int eventId;
        private long routeId;
        private long linkId;
        private boolean forceUpdate;
        private int flashState;
        private float scale;
        private float opacity;

        public Builder setState(int state) {
            this.state = state;
            return this;
        }

        public Builder setFlashState(int flashState) {
            this.flashState = flashState;
            return this;
        }


        public Builder setTopContent(String topContent) {
            this.topContent = topContent;
            return this;
        }

        public Builder setBottomContent(String bottomContent) {
            this.bottomContent = bottomContent;
            return this;
        }

        public Builder setStartPos(LatLng startPos) {
            this.startPos = startPos;
            return this;
        }

        public Builder setStartCoorIdx(int startCoorIdx) {
            this.startCoorIdx = startCoorIdx;
            return this;
        }

        public Builder setEndPos(LatLng endPos) {
            this.endPos = endPos;
            return this;
        }

        public Builder setEndCoorIdx(int endCoorIdx) {
            this.endCoorIdx = endCoorIdx;
            return this;
        }

        public Builder setIconCoorIdx(int iconCoorIdx) {
            this.iconCoorIdx = iconCoorIdx;
            return this;
        }

        public Builder setIconPos(LatLng iconPos) {
            this.iconPos = iconPos;
            return this;
        }

        public Builder setEventId(int eventId) {
            this.eventId = eventId;
            return this;
        }


        public Builder setRouteId(long routeId) {
            this.routeId = routeId;
            return this;
        }

        public Builder setLinkId(long linkId) {
            this.linkId = linkId;
            return this;
        }

        public Builder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public Builder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder setOpacity(float opacity) {
            this.opacity = opacity;
            return this;
        }

        /**
         * Copies the builder's current values into a fresh event, so the builder can be reused and
         * later setter calls leave events already built untouched; building, then calling
         * setState(STATE_HIGHLIGHT) and building again, yields two events with states 0 and 2.
         */
        public NoParkEvent build() {
            NoParkEvent event = new NoParkEvent();
            event.state = this.state;
            event.topContent = this.topContent;
            event.bottomContent = this.bottomContent;
            event.startPos = this.startPos;
            event.startCoorIdx = this.startCoorIdx;
            event.scale = this.scale;
            event.endPos = this.endPos;
            event.endCoorIdx = this.endCoorIdx;
            event.opacity = this.opacity;
            event.iconPos = this.iconPos;
            event.iconCoorIdx = this.iconCoorIdx;
            event.flashState = this.flashState;
            event.eventId = this.eventId;
            event.routeId = this.routeId;
            event.linkId = this.linkId;
            event.forceUpdate = this.forceUpdate;
            return event;
        }
    }
}
