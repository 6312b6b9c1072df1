// Stand-in for the platform RPC SDK: an RPC request, under its obfuscated name.
package com.didichuxing.foundation.rpc;

public interface hundredseventysevenvnlfbm {
}
