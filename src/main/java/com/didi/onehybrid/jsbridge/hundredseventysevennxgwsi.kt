package com.didi.onehybrid.jsbridge

/**
 * The JS callback handed to a bridge module method.
 */
interface hundredseventysevennxgwsi
