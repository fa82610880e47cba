/*
 * Passes the modifiers map unchanged to the nd1 base constructor and adds no behavior.
 */
package app.ads

import dramerex.nd1

class ModifierSetHolder(modifiers: Map<*, *>) : nd1(modifiers)
