/*
 * Bitmap transformation set to the rounded-rectangle strategy, carrying a corner radius.
 */
package com.didi.nav.driving.glidewrapper.transformation

class RoundRectTransformation(val radius: Int) : BitmapTransformationWrapper() {

    init {
        setStrategy(TransformStrategy.ROUND_RECT)
    }
}
