package com.didi.sdk.business.core.msg.subscriber;

/**
 * The app's subscription to the message scheme: while registered with the message service, new
 * messages are delivered to the app.
 */
public class MsgSubscriber {
}
