// Stand-in for the platform RPC SDK's plain HTTP response deserializer (obfuscated name kept). Services name it in their annotations only; the stand-in
// engine hands answers on as they are.
package com.didichuxing.foundation.net.rpc.http;

public class hundredseventysevenjmdkpmqpn {
}
