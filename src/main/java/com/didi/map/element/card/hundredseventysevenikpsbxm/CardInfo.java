/*
 * Mutable record pairing a card name with its callback and an integer status.
 */
package com.didi.map.element.card.hundredseventysevenikpsbxm;

public class CardInfo {

    private String name;
    private Card callback;
    /**
     * Never set by the constructor, so it starts at 0, the same value as CardState.STATE_HIDDEN.
     */
    private int status;

    public CardInfo(String name, Card callback) {
        this.name = name;
        this.callback = callback;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Card getCallback() {
        return callback;
    }

    public void setCallback(Card callback) {
        this.callback = callback;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
