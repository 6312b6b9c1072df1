/*
 * Marker type extending Callable, with no members of its own.
 */
package com.didi.sdk.the_one_executors.job

import java.util.concurrent.Callable

interface TheOneCallable<T> : Callable<T> {
}
