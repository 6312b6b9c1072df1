package com.didi.onehybrid.jsbridge

/**
 * Marks a bridge module method that JS calls by the given name.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class hundredseventysevenvnlfbm(val hundredseventysevenikpsbxm: String)
