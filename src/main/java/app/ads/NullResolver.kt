/*
 * A PathResolver that never resolves: resolve returns null for every name.
 */
package app.ads

class NullResolver : PathResolver {
    override fun resolve(name: String): ConfigFetcher? = null
}
