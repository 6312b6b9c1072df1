// Stand-in for the platform RPC SDK's ThreadType (not served by any registry): the thread on which
// a request's callback runs.
package com.didichuxing.foundation.rpc.annotation;

public enum ThreadType {
    MAIN,
    WORKER
}
