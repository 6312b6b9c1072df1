/*
 * Defines a fieldless class, so all instances are interchangeable and only the type itself
 * matters.
 */
package com.didi.sdk.business.core.sfc.home.model.event

class PublishTravelSuccessEvent
