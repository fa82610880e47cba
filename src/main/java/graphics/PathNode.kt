package graphics

import android.graphics.Path
import androidx.core.graphics.PathParser

/** One command of SVG path data: its letter and its numbers (see app.ads.MiscUtils.parsePathData). */
class PathNode(@JvmField val type: Char, @JvmField val params: FloatArray) {
    constructor(source: PathNode) : this(source.type, source.params.copyOf())

    companion object {
        /** Draws the nodes into path, replacing what it held. */
        @JvmStatic
        fun nodesToPath(nodes: Array<PathNode>, path: Path) {
            val data = nodes.joinToString(" ") { node -> node.type + node.params.joinToString(",") }
            path.set(PathParser.createPathFromPathData(data))
        }
    }
}
