package com.didi.drn.business.delegate

/**
 * The outcome of loading a page's module.
 */
class LoadResult(val code: Int, val message: String?)
