// Stand-in for the platform RPC SDK's annotation TargetThread (the thread a callback runs on).
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TargetThread {
    ThreadType value();
}
