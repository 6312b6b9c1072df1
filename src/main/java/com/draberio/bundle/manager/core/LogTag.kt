/*
 * Declares the log tag constant shared within this package.
 */
package com.draberio.bundle.manager.core

const val TAG = "DRN-Bundle"
