package com.didi.sdk.business.core.sfc.home.model.event

/** A filter of the order list was tapped. */
class FilterClickEvent
