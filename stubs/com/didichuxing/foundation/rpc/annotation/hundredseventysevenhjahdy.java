// Stand-in for the platform RPC SDK: the interceptors of an interface, obfuscated name (none: a
// plain marker).
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface hundredseventysevenhjahdy {
    Class<?>[] hundredseventysevenikpsbxm() default {};
}
