// Stand-in for the React Native fork's trace hook (fork-only, no registry serves it): the
// interface through which the engine reads toggles and reports events.
package com.facebook.drn.api

interface ITrace {
    fun trace(eventId: String, attrs: Map<String, Any?>)
    fun getApolloExperimentIntValue(toggleKey: String, paramKey: String, defaultExperimentValue: Int): Int
    fun getApolloExperimentStringValue(toggleKey: String, paramKey: String, defaultExperimentValue: String): String
    fun getApolloStatus(key: String, defaultStatus: Boolean): Boolean
    fun hitGroup(toggleKey: String): String
}
