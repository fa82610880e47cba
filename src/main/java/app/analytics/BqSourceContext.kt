/*
 * Describes the module, flow and action an event came from. sourceFor maps a caller module name to
 * a fixed source flow name and module id, and returns null when the module is null or unlisted.
 */
package app.analytics

data class BqSourceContext(
    val sourceModule: String?,
    val sourceFlowName: String?,
    val sourceActionName: String?,
    val sourceFlowId: String? = null,
) {
    companion object {
        @JvmStatic fun sourceFor(
            sourceModule: String?,
            sourceActionName: String?,
        ): BqSourceContext? {
            val module = sourceModule ?: return null
            // Example: "sttBill" gives sourceFlowName "file_stt_flow" and sourceModule
            // "stt_online", with sourceFlowId left null.
            val (name, id) = when (module) {
                "home" -> Pair("startup_flow", "startup")
                "player" -> Pair("audio_play_flow", "recording")
                "recorder" -> Pair("recording_flow", "recording")
                "tools" -> Pair("audio_cut_flow", "audio_cut")
                "settings" -> Pair("settings_flow", "settings")
                "sttLanguage",
                "sttBill",
                "sttPacket",
                -> Pair("file_stt_flow", "stt_online")
                "myFiles" -> Pair("audio_play_flow", "recording")
                else -> null
            } ?: return null
            return BqSourceContext(
                sourceModule = id,
                sourceFlowName = name,
                sourceActionName = sourceActionName,
            )
        }
    }
}
