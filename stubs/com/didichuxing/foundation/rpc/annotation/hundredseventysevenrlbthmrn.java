// Stand-in for the platform RPC SDK's annotation hundredseventysevenrlbthmrn (obfuscated name kept: a body parameter).
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface hundredseventysevenrlbthmrn {
    String hundredseventysevenikpsbxm();
}
