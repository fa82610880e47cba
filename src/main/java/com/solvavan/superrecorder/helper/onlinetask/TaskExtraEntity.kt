/*
 * Carries immutable task fields: language, package, app code, a token, push texts and link, an
 * audio id and two durations.
 */
package com.solvavan.superrecorder.helper.onlinetask

import androidx.annotation.Keep

@Keep
data class TaskExtraEntity(
    val duration: Long,
    val lang: String,
    val app_code: String,
    val pkg: String,
    val fire_token: String,
    val push_title: String,
    val push_body: String,
    val push_action: String,
    val push_link: String,
    val audioId: String,
    val totalDuration: Long,
)
