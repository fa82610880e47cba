/*
 * Flag entry whose id is its time as text, e.g. 1500 gives "1500".
 */
package com.solvavan.superrecorder.helper.cloud

import androidx.annotation.Keep

@Keep
class CloudFlagItem(audioId: String, val time: Long, val name: String) {
    val id: String = time.toString()
    val recordID: String = audioId
}
