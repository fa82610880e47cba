package visitor

/** What a JsonValue is written to (AbstractJsonWriter). */
interface JsonVisitor
