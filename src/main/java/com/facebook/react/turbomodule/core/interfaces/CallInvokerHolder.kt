/*
 * Declares CallInvokerHolder as a marker interface with no members of its own.
 */
package com.facebook.react.turbomodule.core.interfaces

public interface CallInvokerHolder
