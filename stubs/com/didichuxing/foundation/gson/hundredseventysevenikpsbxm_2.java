// Stand-in for the platform RPC SDK's Gson request serializer (obfuscated name kept). The stand-in engine sends the request map of a method
// that names it as a JSON body.
package com.didichuxing.foundation.gson;

public class hundredseventysevenikpsbxm_2 {
}
