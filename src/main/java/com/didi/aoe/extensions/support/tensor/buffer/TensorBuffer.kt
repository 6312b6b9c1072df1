package com.didi.aoe.extensions.support.tensor.buffer

/**
 * A tensor's data, as the inference pipeline passes it between operators.
 */
class TensorBuffer
