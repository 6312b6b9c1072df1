package com.didi.sdk.keyreport.userexp.entry

import java.io.Serializable

/** Body of the user-experience server's ExpPostCommentRequest message; its screens read the fields they show. */
class ExpPostCommentRequest : Serializable
