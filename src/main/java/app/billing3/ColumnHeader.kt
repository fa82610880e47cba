package app.billing3

/**
 * One pro feature listed on the purchase pages: its id, icon and name (resource ids).
 */
class ColumnHeader(
    @JvmField val id: Int,
    @JvmField val iconRes: Int,
    @JvmField val nameRes: Int,
)
