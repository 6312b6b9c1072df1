// Stand-in for the platform RPC SDK's form request serializer. The stand-in engine sends the request map of a method
// that names it (or any serializer but the Gson one) as a form body.
package com.didichuxing.foundation.codec;

public class FormSerializer {
}
