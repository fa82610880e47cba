/*
 * Runtime-retained annotation with attrs and props arrays, both empty by default, and a prepend
 * flag that defaults to false.
 */
package app.serial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Appends
{
  public CorsPolicyBuilder[] attrs() default {};

  public boolean prepend() default false;

  public AddressOrBuilder[] props() default {};
}
