// Stand-in for the platform RPC SDK: the thread a callback runs on.
package com.didichuxing.foundation.rpc.annotation;

public enum ThreadType {
    MAIN,
    WORKER
}
