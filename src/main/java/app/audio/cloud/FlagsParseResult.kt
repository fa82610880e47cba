/*
 * Holds the outcome of parseFlags: its status, the parsed points, the array key used and an
 * optional reason.
 */
package app.audio.cloud

import com.solvavan.superrecorder.helper.cloud.FlagsParseStatus
import com.solvavan.superrecorder.helper.data.PointItem

data class FlagsParseResult(
    val status: FlagsParseStatus,
    val points: List<PointItem> = emptyList(),
    val sourceKey: String? = null,
    val reason: String? = null,
)
