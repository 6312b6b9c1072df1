package com.didi.drn.router.adapter

/**
 * The outcome of a route: code 0 is success.
 */
class Result(val code: Int, val message: String?)
