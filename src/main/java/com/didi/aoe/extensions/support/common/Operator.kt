package com.didi.aoe.extensions.support.common

/**
 * An operation of the on-device inference pipeline on values of type T.
 */
interface Operator<T>
