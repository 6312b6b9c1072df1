// Stand-in for the platform RPC SDK's Gson response deserializer. The stand-in engine parses every reply with Gson into the
// callback's result type.
package com.didichuxing.foundation.gson;

public class GsonDeserializer {
}
