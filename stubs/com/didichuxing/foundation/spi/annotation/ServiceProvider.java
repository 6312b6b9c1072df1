// Stand-in for the platform SPI SDK (not served by any registry): marks a provider class.
// ServiceLoader finds a provider through its line in META-INF/services/<interface name>.
package com.didichuxing.foundation.spi.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
    /** The service interfaces this class provides. */
    Class<?>[] value() default {};

    /** The name a lookup by alias asks for. */
    String alias() default "";
}
