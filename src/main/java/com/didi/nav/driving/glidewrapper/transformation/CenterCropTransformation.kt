/*
 * Bitmap transformation preset to the center-crop strategy when it is constructed.
 */
package com.didi.nav.driving.glidewrapper.transformation

class CenterCropTransformation :BitmapTransformationWrapper(){
    init {

        setStrategy(TransformStrategy.CENTER_CROP)
    }
}
