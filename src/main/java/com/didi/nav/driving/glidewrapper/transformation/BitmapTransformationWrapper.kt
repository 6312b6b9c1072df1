package com.didi.nav.driving.glidewrapper.transformation

/**
 * A bitmap transformation named by its TransformStrategy code; the provider turns it into the
 * image library's own transformation.
 */
open class BitmapTransformationWrapper {
    @TransformStrategy
    var strategy: Int = TransformStrategy.NONE
        private set

    /**
     * Only subclasses set the strategy. It starts at NONE until one does.
     */
    protected fun setStrategy(@TransformStrategy strategy: Int) {
        this.strategy = strategy
    }
}
