package com.didi.sdk.keyreport.unity.fromserver

import java.io.Serializable

/** The server's answer about an event's votes; its screens read the fields they show. */
class EventVoteDetail : Serializable
