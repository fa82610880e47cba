package s4;

import j4.d_2;

/**
 * Open hook of a Room callback registered on the cloud sync database builder; it does nothing
 * unless a callback adds work, and the app registers none.
 */
public final class h_2 {
    private h_2() {
    }

    public static void a(d_2 db) {
    }
}
