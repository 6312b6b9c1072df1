/*
 * Pairs an immutable Type with an immutable integer origin value.
 */
package com.didiglobal.teemo

class Result(val type:Type,val from:Int)
