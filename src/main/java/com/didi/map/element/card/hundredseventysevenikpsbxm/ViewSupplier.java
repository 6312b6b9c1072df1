/*
 * Single-method source of a view, implemented by ViewHolder.
 */
package com.didi.map.element.card.hundredseventysevenikpsbxm;

import android.view.View;

public interface ViewSupplier {

    View getView();
}
