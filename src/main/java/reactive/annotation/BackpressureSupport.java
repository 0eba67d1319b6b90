/*
 * Tags a method or type with one required BackpressureMode, readable at runtime through
 * reflection.
 */
package reactive.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface BackpressureSupport {

    BackpressureMode value();

}
