// Stand-in for the platform RPC SDK's plain HTTP response deserializer (obfuscated name kept). The stand-in engine parses every reply with Gson into the
// callback's result type.
package com.didichuxing.foundation.net.rpc.http;

public class hundredseventysevenjmdkpmqpn {
}
