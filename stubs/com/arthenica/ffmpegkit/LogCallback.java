// Stand-in for ffmpeg-kit (com.arthenica.ffmpegkit) LogCallback: receives each line ffmpeg prints.
package com.arthenica.ffmpegkit;

public interface LogCallback {
    void apply(String line);
}
