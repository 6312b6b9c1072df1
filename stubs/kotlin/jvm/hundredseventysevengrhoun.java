// Stand-in for a build-tool marker annotation on the bridge methods (kept in Java: kotlinc
// refuses Kotlin sources in the kotlin package). It marks; it does nothing.
package kotlin.jvm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface hundredseventysevengrhoun {
}
