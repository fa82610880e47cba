package json

import visitor.JsonVisitor

/** A named value that writes itself to a JsonVisitor. */
interface JsonValue {
    fun key(): String?
    fun accept(visitor: JsonVisitor)
}
