/*
 * Declares one setter through which an ImagePerfNotifier, possibly null, is handed to the
 * implementing object.
 */
package com.facebook.fresco.ui.common

interface ImagePerfNotifierHolder {
  fun setImagePerfNotifier(imagePerfNotifier: ImagePerfNotifier?)
}
