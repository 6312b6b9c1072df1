// Stand-in for the platform RPC SDK's annotation Deserialization (the response deserializer).
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Deserialization {
    Class<?> value();
}
