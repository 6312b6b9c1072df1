/*
 * Declares CropOp as a class with no members, state or constructor.
 */
package com.didi.aoe.extensions.support.image.ops

class CropOp
