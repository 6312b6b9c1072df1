/*
 * Holds one voice command's spoken text, image path, type, event id, voice type and a flag. The
 * three constructors set different subsets and leave the rest at Java defaults, and only text and
 * flag can change after construction.
 */
package com.didi.map.sdk.assistant.business;

public class VoiceCommand {
    private String text;//语音播放
    private String path;//显示图片
    private int type;
    private String eventId;
    private boolean flag;

    /**
     * Type and voiceType stay 0, and path and eventId stay null.
     */
    public VoiceCommand(String text) {
        this.text = text;
    }

    public VoiceCommand(int type, String text, String path, String eventId ) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
    }

    private int voiceType;

    public VoiceCommand(int type, String text, String path, String eventId,int voiceType ) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        this.voiceType = voiceType;
    }

    public int getType() {
        return type;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public String getText() {
        return text;
    }

    public String getPath() {
        return path;
    }

    public String getEventId() {
        return eventId;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // The flag is left out of this text.
        return "(type:" + type + ", text:" + text + ", path:" + path + ", eventId:" + eventId + ", voiceType:" + voiceType +  ")";
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
