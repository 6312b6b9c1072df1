// Stand-in for the platform RPC SDK: a query parameter, obfuscated name.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface hundredseventysevenikpsbxm_2 {
    String hundredseventysevenikpsbxm();
}
