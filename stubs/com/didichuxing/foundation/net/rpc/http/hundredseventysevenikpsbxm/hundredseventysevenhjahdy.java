// Stand-in for the platform RPC SDK's HTTP method marker (obfuscated name kept): the call is sent
// as a POST.
package com.didichuxing.foundation.net.rpc.http.hundredseventysevenikpsbxm;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface hundredseventysevenhjahdy {
}
