package com.didi.safety.god.http;

/**
 * One document side to capture: its name (such as "X1") and whether the picture is detected
 * automatically (1) or not (0).
 */
public class Card {
    private String cardName;
    /**
     * 1 for automatic detection, 0 for manual. It is 0 until set.
     */
    private int picAutoDect;

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public int getPicAutoDect() {
        return picAutoDect;
    }

    public void setPicAutoDect(int picAutoDect) {
        this.picAutoDect = picAutoDect;
    }
}
