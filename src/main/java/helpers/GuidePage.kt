package helpers

/**
 * One onboarding page: heading and description string ids and the picture's drawable id, bound by
 * GuidePageAdapter.
 */
class GuidePage(
    @JvmField val heading: Int,
    @JvmField val description: Int,
    @JvmField val iconRes: Int
)
