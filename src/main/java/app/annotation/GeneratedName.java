/*
 * Type annotation kept in class files; its single attribute supplies a name string, falling back
 * to a fixed default.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface GeneratedName {
  String glideName() default "GlideApp";
}
