package descriptors

/** Base class whose string form is the simple name of its runtime class. */
public abstract class NamedObject {
    /** Returns the hash code of [toString]. */
    final override fun hashCode(): Int {
        // Equal simple names give equal hash codes, matching the string form.
        return toString().hashCode()
    }

    /** Returns the simple name of the runtime class. */
    final override fun toString(): String {
        // Anonymous classes have no simple name, so this throws for them.
        return this::class.simpleName!!
    }
}
