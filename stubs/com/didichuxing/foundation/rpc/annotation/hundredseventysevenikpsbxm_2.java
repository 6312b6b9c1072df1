// Stand-in for the platform RPC SDK's annotation hundredseventysevenikpsbxm_2 (obfuscated name kept: a request parameter).
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface hundredseventysevenikpsbxm_2 {
    String hundredseventysevenikpsbxm();
}
