/*
 * Implements ITrace by sending toggle and experiment lookups to ApolloSdk and event tracking to
 * OmegaSDK. The experiment getters return the caller's default when the toggle is missing or not
 * allowed. They also pass that default to getParam, which uses it as the fallback for that param.
 * Each call queries the SDK again, since nothing is cached.
 */
package com.didi.drn.trace

import com.didichuxing.apollo.sdk.ApolloSdk
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.facebook.drn.api.ITrace

internal class DRNTraceImpl : ITrace {
    override fun getApolloExperimentIntValue(toggleKey: String, paramKey: String, defaultExperimentValue: Int): Int {
        var experimentValue = defaultExperimentValue
        // Inside apply, allow() and experiment refer to the toggle; a null toggle skips the block
        // entirely.
        ApolloSdk.getToggle(toggleKey)?.apply {
            if (allow()) {
                experimentValue = experiment.getParam(paramKey, experimentValue)
            }
        }
        return experimentValue
    }

    override fun getApolloExperimentStringValue(toggleKey: String, paramKey: String, defaultExperimentValue: String): String {
        var experimentValue = defaultExperimentValue
        ApolloSdk.getToggle(toggleKey)?.apply {
            if (allow()) {
                experimentValue = experiment.getParam(paramKey, experimentValue)
            }
        }
        return experimentValue
    }

    override fun getApolloStatus(key: String, defaultStatus: Boolean): Boolean {
        // The default goes to ApolloSdk rather than being applied by a null check here.
        return ApolloSdk.getToggleOrDefault(key, defaultStatus).allow()
    }

    override fun hitGroup(toggleKey: String): String {
        ApolloSdk.getToggle(toggleKey)?.apply {
            if (allow() && experiment != null) {
                // Because apply is inline, this returns from hitGroup itself, not just from the
                // lambda.
                return experiment.hitGroup
            }
        }
        // An empty string means no group: no toggle, a toggle that is not allowed, or a null
        // experiment.
        return ""
    }

    override fun trace(eventId: String, attrs: Map<String, Any?>) {
        OmegaSDK.trackEvent(eventId, attrs)
    }
}
