// Stand-in for the platform RPC SDK's Gson response deserializer (obfuscated name kept). Services name it in their annotations only; the stand-in
// engine hands answers on as they are.
package com.didichuxing.foundation.gson;

public class hundredseventysevennxgwsi {
}
