package app.dialog

/** An equalizer preset: its chip label, the name it is logged under and the gain of each band. */
class EqPreset(@JvmField val label: Int, @JvmField val name: String?, @JvmField val gains: IntArray)
