// Stand-in for the platform RPC SDK's annotation hundredseventysevenhjahdy (obfuscated name kept: a request interceptor, or a plain marker).
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface hundredseventysevenhjahdy {
    Class<?> hundredseventysevenikpsbxm() default Object.class;
}
