// Stand-in for the platform RPC SDK: an RPC response, under its obfuscated name.
package com.didichuxing.foundation.rpc;

public interface hundredseventysevenzmtsrcsi {
}
