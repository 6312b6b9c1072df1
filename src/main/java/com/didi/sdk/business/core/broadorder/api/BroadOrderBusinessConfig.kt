/*
 * Holds the Application for broad-order business setup; build runs the lambda on a fresh Builder
 * and returns the config it produces.
 */
package com.didi.sdk.business.core.broadorder.api

import android.app.Application

class BroadOrderBusinessConfig(val app: Application){

    companion object{
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder{
        private lateinit var app:Application

        fun app(app: Application) = apply { this.app = app }

        /**
         * Calling this before app() throws, because the lateinit field is read while
         * uninitialized.
         */
        fun build():BroadOrderBusinessConfig{
            return BroadOrderBusinessConfig(app)
        }
    }
}
