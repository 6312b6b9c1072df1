package com.facebook.imagepipeline.transformation

/**
 * Post-processor marker interface to flag a Bitmap as "circular": the full bitmap will be
 * guaranteed to be drawn into a quality-guaranteed circular shaped area without any field being
 * trimmed.
 */
interface CircularTransformation
