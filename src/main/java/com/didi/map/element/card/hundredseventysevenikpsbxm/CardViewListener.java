/*
 * Binding callbacks, either with no view or with the card's view.
 */
package com.didi.map.element.card.hundredseventysevenikpsbxm;

import android.view.View;

public interface CardViewListener {
    void onBind();

    void onBind(View cardView);
}
