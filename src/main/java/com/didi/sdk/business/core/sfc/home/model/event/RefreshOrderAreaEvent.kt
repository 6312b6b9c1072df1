/*
 * An empty class whose instances hold no state; code can tell them apart only by type.
 */
package com.didi.sdk.business.core.sfc.home.model.event

class RefreshOrderAreaEvent
