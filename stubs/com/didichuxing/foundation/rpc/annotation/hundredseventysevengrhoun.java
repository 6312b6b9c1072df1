// Stand-in for the platform RPC SDK: the timeout in milliseconds, obfuscated name.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface hundredseventysevengrhoun {
    long hundredseventysevenikpsbxm();
}
