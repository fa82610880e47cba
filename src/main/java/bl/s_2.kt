package bl

/**
 * List styling of Markdown text: c is the block margin (the leading margin of list items), f the
 * bullet color (transparent keeps the text color), g the bullet stroke width and h the bullet
 * width (0 means derived from the text size).
 */
class s_2(
    @JvmField val c: Int,
    @JvmField val f: Int,
    @JvmField val g: Int,
    @JvmField val h: Int,
)
