package app.transcript

/**
 * One way to share a recording in the share sheet: its title (string id), the export formats
 * it offers (labels) with the one chosen (selectedIndex), whether it shares the audio (kind 0) or
 * a transcript export (kind 1), which option it is (1 plain text, 2 document) and the loaded
 * transcript items.
 */
class ShareTarget(
    @JvmField val labels: Array<String>,
    @JvmField var selectedIndex: Int,
    @JvmField val title: Int,
    @JvmField val kind: Int,
    @JvmField val optionId: Int,
) {
    @JvmField var items: List<Any?> = emptyList()
}
