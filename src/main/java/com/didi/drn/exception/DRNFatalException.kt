/*
 * Base for fatal DRN errors, left open so DRNTimeOutException can extend it.
 */
package com.didi.drn.exception

open class DRNFatalException(msg:String) : DRNException(msg)
