package dramerex;

import java.io.OutputStream;

/** An output that varints are written to. Plain declaration (PROJECT.md convention 3): only app.ads.MultiPurposeAdapter refers to it; only the members it uses. */
public class vg3 {
    public final OutputStream a;

    public vg3(OutputStream out) {
        this.a = out;
    }
}
