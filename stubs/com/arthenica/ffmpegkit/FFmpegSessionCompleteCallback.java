// Stand-in for ffmpeg-kit (com.arthenica.ffmpegkit) FFmpegSessionCompleteCallback.
package com.arthenica.ffmpegkit;

public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
