// Stand-in for webrtcaudio: com.comone.webrtcaudio.WebRTCAudioUtils, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.comone.webrtcaudio;

public class WebRTCAudioUtils {
    public WebRTCAudioUtils() {
    }

    public long nsxCreate() {
        return 0;
    }

    public Object nsxFree(long p0) {
        return null;
    }

    public int nsxInit(long p0, int p1) { return 0; }

    public Object nsxProcess(long p0, short[] p1, int p2, short[] p3) {
        return null;
    }

    public Object nsxSetPolicy(long p0, int p1) {
        return null;
    }

}
