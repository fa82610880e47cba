package app.mediation

/** A request to show the ad of a placement. Plain declaration (PROJECT.md convention 3): only a case of app.ads.TaskDispatcher that no built code constructs refers to it. */
class AdShowRequest(@JvmField val placement: Placement) {
    /** The placement, by its pid. */
    class Placement(@JvmField val config: String)
}
