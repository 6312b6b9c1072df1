package com.didi.drn.container.event

import com.didi.drn.api.core.DRNContainer

/**
 * A container that receives the engine's events (errors among them).
 */
interface DRNEvent : DRNContainer
