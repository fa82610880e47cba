/*
 * Callback that receives an AudioRecordItem when an operation finishes.
 */
package app.audio4;

import app.audio2.AudioRecordItem;

public interface ResultListener {
    void onFinished(AudioRecordItem item);
}
