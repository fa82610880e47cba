/*
 * One click handler serves two screens, and kind picks the branch; target is cast to the type that
 * branch expects, so a mismatched pair throws ClassCastException. Kind 0 opens a picture preview
 * from the feedback screen, starting at the path of the tapped image. Any other kind builds a row
 * menu for the audio list as MenuItem2 entries and passes it, with the row position, to
 * AudioListAdapter.showDialog. Entries appear in the order they are added, and some are included
 * only for certain item states, ad permission, channel or consent.
 */
package app.listener

import adapters.AudioListAdapter
import adapters.MenuItem2
import android.content.Intent
import android.view.View
import app.ads2.AdManager
import app.ads2.ConsentManager
import app.core2.CloudSttPathResolver
import com.welnedor.feedbacklib.activity.FeedbackActivity
import com.welnedor.feedbacklib.activity.PreviewPictureActivity
import com.solvavan.superrecorder.App
import kotlin.jvm.internal.i_2

class ActionClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The view tag must hold the image path as a String; indexOf gives -1 if the path
                // is no longer in the list, and that -1 is sent as image_index.
                val tag = view.tag as String
                val activity = target as FeedbackActivity
                val index = activity.imagePaths.indexOf(tag)
                val imagePaths = activity.imagePaths
                val intent = Intent(activity, PreviewPictureActivity::class.java)
                // The full path list is sent so the preview can move between images, with
                // image_index choosing the one shown first.
                intent.putExtra("image_path", imagePaths)
                intent.putExtra("image_index", index)
                activity.startActivity(intent)
            }
            else -> {
                val adapter = target as AudioListAdapter
                // With no filter set on the adapter the click is ignored, and the tag is not even
                // read.
                if (adapter.filter != null) {
                    // Here the tag holds the row position as an Int; getAudio can return null for
                    // it, in which case no menu appears.
                    val position = view.tag as Int
                    val item = adapter.getAudio(position)
                    if (item != null) {
                        // A dirty item gets a one-entry menu holding only the id-5 entry, which is
                        // also the first entry of the full menu below.
                        if (item.dirty) {
                            val list = ArrayList<Any>()
                            list.add(MenuItem2(5, 2131231086, 2131951810, false))
                            AudioListAdapter.showDialog(adapter, view.context, position, list)
                        } else {
                            val lockId: Int
                            val lockTitle: Int
                            val lockBadge: Int
                            val lockPro: Boolean
                            // Picks the lock entry variant: a processing item gets id 9 with no
                            // badge and a false fourth argument, any other item gets id 8 with the
                            // same badge resource used by the other true-flagged entries.
                            if (item.isProcessing()) {
                                lockId = 9
                                lockTitle = 2131952723
                                lockBadge = 0
                                lockPro = false
                            } else {
                                lockId = 8
                                lockTitle = 2131952025
                                lockBadge = 2131231178
                                lockPro = true
                            }
                            val list = ArrayList<Any>()
                            list.add(MenuItem2(5, 2131231086, 2131951810, false))
                            list.add(MenuItem2(1, 2131231228, 2131952364, false))
                            list.add(MenuItem2(16, 2131231054, 2131952396, false))
                            list.add(MenuItem2(4, 2131231238, 2131952408, false))
                            list.add(MenuItem2(3, 2131231286, 2131951740, false))
                            list.add(MenuItem2(2, 2131231298, 2131952405, false))
                            list.add(MenuItem2(11, 2131231144, 2131952401, false))
                            // Entries built with true as the fourth argument also get progress set
                            // to the shared badge resource; the noise, voice, STT and
                            // non-processing lock entries follow the same pattern.
                            val proItem = MenuItem2(18, 2131231279, 2131952139, true)
                            proItem.progress = 2131231178
                            list.add(proItem)
                            list.add(MenuItem2(12, 2131231143, 2131952129, false))
                            // Offer the companion app only when it is not installed yet
                            if (AdManager.isAdAllowed(null) && !i_2.e0("com.solvavan.supersound")) {
                                val promoteItem = MenuItem2(13, 2131231141, 2131951786, false)
                                promoteItem.progress = 2131231041
                                list.add(promoteItem)
                            }
                            // The lock entry is added after the optional promote entry, so its
                            // list position moves by one depending on that check.
                            val lockItem = MenuItem2(lockId, 2131231125, lockTitle, lockPro)
                            lockItem.label = "lock"
                            lockItem.progress = lockBadge
                            list.add(lockItem)
                            val consent = ConsentManager.instance
                            // The voice entry is left out only for the "yyb" channel while consent
                            // has not yet been requested; every other channel always gets it.
                            if ("yyb" != App.getChannel() || consent.consentRequested) {
                                val voiceItem = MenuItem2(7, 2131231295, 2131952755, true)
                                voiceItem.label = "voiceDIY"
                                voiceItem.progress = 2131231178
                                list.add(voiceItem)
                            }
                            val noiseItem = MenuItem2(17, 2131231163, 2131952232, true)
                            noiseItem.label = "noise_reduction"
                            noiseItem.progress = 2131231178
                            list.add(noiseItem)
                            val sttItem = MenuItem2(10, 2131231278, 2131952282, true)
                            // The STT entry stays listed but is disabled once the item has a
                            // transcript of kind 1 or kind 2. For example, a transcript of kind 2
                            // alone makes enabled false.
                            sttItem.enabled = !(CloudSttPathResolver.hasTranscript(item, 1) ||
                                CloudSttPathResolver.hasTranscript(item, 2))
                            sttItem.label = "fileSTT"
                            sttItem.progress = 2131231178
                            list.add(sttItem)
                            AudioListAdapter.showDialog(adapter, view.context, position, list)
                        }
                    }
                }
            }
        }
    }
}
