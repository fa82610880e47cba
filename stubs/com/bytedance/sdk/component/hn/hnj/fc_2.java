// Stand-in for Pangle SDK (com.bytedance): com.bytedance.sdk.component.hn.hnj.fc_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.bytedance.sdk.component.hn.hnj;

public class fc_2 {
    public fc_2() {
    }

    public long hnj() {
        return 0L;
    }

    public java.io.InputStream qor() {
        return null;
    }

    public void close() {
    }

}
