/*
 * Replaces React Native's exceptions module so JS errors go to this library's pipeline. The base
 * class reportException is not called. reportException reads the payload, builds a
 * JavascriptException from the message and formatted stack, adds isFatal and name to the
 * extra-data JSON, finds the container for the root view tag, and passes all three to
 * ExceptionDistributionCenter.
 */
package com.didi.drn.exception

import com.didi.drn.exception.hundredseventysevennnzkkf.ExceptionRequest
import com.didi.drn.container.event.DRNEvent
import com.facebook.drn.api.RNContainer
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.JavascriptException
import com.facebook.react.devsupport.interfaces.DevSupportManager
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.ExceptionsManagerModule
import com.facebook.react.util.ExceptionDataHelper
import com.facebook.react.util.JSStackTrace
import org.json.JSONObject

/**
 * The name ExceptionsManager plus canOverrideExistingModule lets this module take the place of the
 * built-in one.
 */
@ReactModule(name = "ExceptionsManager", canOverrideExistingModule = true)
class DRNExceptionsManagerModule(private val reactContext: ReactApplicationContext, devSupportManager: DevSupportManager) : ExceptionsManagerModule(devSupportManager) {

    private val TAG = "DRNExceptionsManagerMod"

    override fun reportException(data: ReadableMap?) {

        // Each missing key falls back to an empty string, an empty array or false, so a null or
        // partial map still produces a report.
        val message = if (data?.hasKey("message") == true) data.getString("message") ?: "" else ""
        val name = if (data?.hasKey("name") == true) data.getString("name") ?: "" else ""
        val stack: ReadableArray = if (data?.hasKey("stack") == true) data.getArray("stack") ?: Arguments.createArray() else Arguments.createArray()
        val isFatal = if (data?.hasKey("isFatal") == true) data.getBoolean("isFatal") else false
        val extraDataAsJson = ExceptionDataHelper.getExtraDataAsJson(data)
        val javascriptException =
            JavascriptException(JSStackTrace.format(message, stack)).setExtraDataAsJson(extraDataAsJson)


        // A null extra-data string becomes an empty object, and isFatal and name overwrite any
        // keys of the same name.
        val jsonObject = JSONObject(extraDataAsJson ?: "{}")
        jsonObject.put("isFatal", isFatal)
        jsonObject.put("name", name)



        // Without a rootViewTag the lookup uses -1. The container may be null, and the safe cast
        // gives null when it is not a DRNEvent.
        val rootViewTag = jsonObject.optInt("rootViewTag",-1)
        val container: RNContainer? = reactContext.resolveContainer(rootViewTag)
        val drnEventFromReactContext = container as?  DRNEvent
        val commonExceptionRequest = ExceptionRequest(javascriptException, drnEventFromReactContext, jsonObject)
        ExceptionDistributionCenter.handleException(commonExceptionRequest)
    }

    override fun canOverrideExistingModule(): Boolean {
        return true
    }

}
