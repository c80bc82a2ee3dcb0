/*
 * Method annotation kept at runtime that carries a required method string, a path with an empty
 * default, and a hasBody flag that defaults to false.
 */
package r.z;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface h {

    String method();

    String path() default "";

    boolean hasBody() default false;
}
