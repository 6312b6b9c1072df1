// Stand-in for the platform RPC SDK's annotation hundredseventysevenguhjdjtny (obfuscated name kept: a service's or method's path).
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface hundredseventysevenguhjdjtny {
    String hundredseventysevenikpsbxm();
}
