package app.font

/**
 * A downloadable font request: provider, its certificates and the query.
 */
class FontQuery(
    @JvmField val certificates: List<Any?>,
    @JvmField val providerAuthority: String?,
    @JvmField val providerPackage: String,
    @JvmField val query: String
)
