/*
 * Extends DRNException directly, so type checks for DRNFatalException never match it.
 */
package com.didi.drn.exception

class DRNSoftException(msg:String) : DRNException(msg)
