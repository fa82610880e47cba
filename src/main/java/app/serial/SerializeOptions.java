/*
 * Runtime-retained annotation of nine class references used as serialization settings. builder,
 * as, keyAs and contentAs default to Void.class. keyUsing defaults to KeySerializer2, using and
 * contentUsing default to ValueSerializer, and both converter members default to Converter.
 */
package app.serial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import converters.Converter;

import serializers.KeySerializer2;

import serializers.ValueSerializer;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializeOptions
{
  Class<?> builder() default Void.class;

  Class<?> as() default Void.class;

  Class<?> keyAs() default Void.class;

  Class<?> contentAs() default Void.class;

  Class<?> keyUsing() default KeySerializer2.class;

  Class<?> using() default ValueSerializer.class;

  Class<?> contentUsing() default ValueSerializer.class;

  Class<?> converter() default Converter.class;

  Class<?> contentConverter() default Converter.class;
}
