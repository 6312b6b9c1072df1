package com.didi.sdk.keyreport.userexp.entry

import java.io.Serializable

/** Body of the user-experience server's ExpCommentResult message; its screens read the fields they show. */
class ExpCommentResult : Serializable
