package com.peltelin.driver.order_serving.serving.component.scenecard.model

import java.io.Serializable

/** The scene card shown on the right of the passenger card top, as the server sends it. */
class RightCard : Serializable
