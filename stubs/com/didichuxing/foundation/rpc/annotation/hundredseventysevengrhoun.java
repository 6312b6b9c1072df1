// Stand-in for the platform RPC SDK's annotation hundredseventysevengrhoun (obfuscated name kept: a service's timeout in ms).
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface hundredseventysevengrhoun {
    long hundredseventysevenikpsbxm();
}
