package schema;

import java.lang.reflect.Type;

import jsonschema.Schema;
import jsonschema.SchemaContext;

// 语义标记：生成 Schema 的提供者。
public interface SchemaProvider {
    // 为给定类型生成对应的 Schema。
    Schema getSchema(SchemaContext ctx, Type type);

    // 为给定类型生成对应的 Schema，附带一个布尔选项。
    Schema getSchema(SchemaContext ctx, Type type, boolean full);
}
