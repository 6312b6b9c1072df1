// Stand-in for the platform RPC SDK's annotation BodyParameter (a body parameter).
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BodyParameter {
    String value();
}
