// Stand-in for the platform RPC SDK's annotation hundredseventysevenzmtsrcsi (obfuscated name kept: the thread a callback runs on).
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface hundredseventysevenzmtsrcsi {
    ThreadType hundredseventysevenikpsbxm();
}
