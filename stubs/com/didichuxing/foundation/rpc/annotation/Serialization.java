// Stand-in for the platform RPC SDK's annotation Serialization (the request serializer).
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Serialization {
    Class<?> value();
}
