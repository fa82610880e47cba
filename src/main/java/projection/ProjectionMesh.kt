package projection

/** One decoded projection mesh frame (alts.endpoint.AdsUtils.parseFrames): its sub-meshes. */
class ProjectionMesh(val parts: Array<MeshPart>)
