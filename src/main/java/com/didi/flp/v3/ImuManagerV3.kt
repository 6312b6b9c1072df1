package com.didi.flp.v3

/**
 * The V3 name of the one IMU reader.
 */
typealias ImuManagerV3 = ImuManager
