/*
 * Extras map seeded by copying another map's entries. The no-argument form starts from
 * EmptyExtras.EMPTY.
 */
package app.viewmodel

public class MutableExtras(
    initialExtras: ExtrasMap
) : ExtrasMap() {
    public constructor() : this(EmptyExtras.EMPTY)

    init {
        this.map.putAll(initialExtras.map)
    }
}
