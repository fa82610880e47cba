// Stand-in for Firebase SDK: com.google.firebase.messaging.ImageDownload, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.messaging;

public class ImageDownload {
    public ImageDownload() {
    }

    public static Object a(com.google.firebase.messaging.ImageDownload p0, com.google.android.gms.tasks.TaskCompletionSource p1) {
        return null;
    }

}
