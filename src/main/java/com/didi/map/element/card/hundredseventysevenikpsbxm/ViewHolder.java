/*
 * Mutable holder that supplies whatever view was last stored through setView.
 */
package com.didi.map.element.card.hundredseventysevenikpsbxm;

import android.view.View;

public class ViewHolder implements ViewSupplier {
    private String label;
    private View view;

    public ViewHolder() {
    }

    public ViewHolder(String label) {
        this.label = label;
    }

    @Override
    public View getView() {
        // Null until setView has been called.
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
