// Stand-in for the platform RPC SDK's form request serializer. Services name it in their annotations only; the stand-in
// engine hands answers on as they are.
package com.didichuxing.foundation.codec;

public class FormSerializer {
}
