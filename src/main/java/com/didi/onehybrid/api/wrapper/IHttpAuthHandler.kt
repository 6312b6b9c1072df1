package com.didi.onehybrid.api.wrapper

/**
 * Answers an HTTP authentication request.
 */
interface IHttpAuthHandler : IOriginEntity {
    /**
     * true means stored credentials may be used without asking the user.
     */
    fun useHttpAuthUsernamePassword(): Boolean
    fun cancel()
    fun proceed(username: String?, password: String?)
}
