// Stand-in for the coordinate SDK's transform (no registry serves it): the drift model reads
// WGS-84, so a GCJ-02 fix is turned back into WGS-84 through CoordinateConverter.
@file:JvmName("TransformKt")

package com.didichuxing.coordinate.transform

import com.didichuxing.geo.coordinate.CoordinateConverter

fun transformCoordinate(lng: Double, lat: Double, alt: Double): DoubleArray =
    CoordinateConverter.convert(lng, lat, alt)
