/*
 * Runtime-retained annotation whose single id string is readable through reflection.
 */
package schema;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
// 语义标记：SchemaId。
public @interface SchemaId {
    // 注解方法：id()。
    String id() default "";
}
