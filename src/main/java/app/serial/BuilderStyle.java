/*
 * Runtime-retained annotation naming a build method and a with-prefix, which default to "build"
 * and "with".
 */
package app.serial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BuilderStyle
{
  String buildMethodName() default "build";

  String withPrefix() default "with";
}
