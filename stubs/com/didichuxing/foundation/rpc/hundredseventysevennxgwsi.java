// Stand-in for the platform RPC SDK: one remote call that sends a request and answers a response,
// under its obfuscated name.
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface hundredseventysevennxgwsi<Q extends hundredseventysevenvnlfbm, R extends hundredseventysevenzmtsrcsi> {
    /** Sends the request and answers the response. */
    R hundredseventysevenikpsbxm(Q request) throws IOException;
}
