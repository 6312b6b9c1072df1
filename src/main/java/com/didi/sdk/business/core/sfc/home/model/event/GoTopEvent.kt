/*
 * Declares an empty type with no fields, so an instance carries no data beyond its class.
 */
package com.didi.sdk.business.core.sfc.home.model.event

class GoTopEvent
