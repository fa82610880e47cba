/*
 * Runtime-retained annotation holding one class reference, which defaults to Jackson's
 * PropertyNamingStrategy class when omitted.
 */
package app.serial;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NamingStrategyRef
{
  Class<?> value() default PropertyNamingStrategy.class;
}
