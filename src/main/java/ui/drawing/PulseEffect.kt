package ui.drawing

/** The pulse around a spotlight target, growing from [fromRadius] to [toRadius]. */
class PulseEffect(@JvmField val fromRadius: Float, @JvmField val toRadius: Float)
