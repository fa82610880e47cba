package ih

import java.util.LinkedHashSet

/**
 * An SSL engine paired with the application protocols it may negotiate.
 */
class z0_2(@JvmField val engine: g1_2, @JvmField val protocols: LinkedHashSet<String>)
