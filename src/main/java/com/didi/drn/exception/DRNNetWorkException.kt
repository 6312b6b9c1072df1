/*
 * A DRNException subtype with only a message, set apart by type alone.
 */
package com.didi.drn.exception

class DRNNetWorkException(msg:String) :DRNException(msg)
