package projection

/**
 * One sub-mesh of a projection mesh frame: vertex positions (x, y, z), texture coordinates (u, v)
 * and the frame's gain and alpha shifts (media3's Projection.SubMesh is not public).
 */
class MeshPart(
    val vertices: FloatArray,
    val textureCoords: FloatArray,
    val gainShift: Int,
    val alphaShift: Int,
)
