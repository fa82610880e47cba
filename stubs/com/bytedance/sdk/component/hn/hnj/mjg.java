// Stand-in for Pangle SDK (com.bytedance): com.bytedance.sdk.component.hn.hnj.mjg, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.bytedance.sdk.component.hn.hnj;

public class mjg {
    public mjg() {
    }

    public boolean gjv() {
        return false;
    }

    public fc_2 dkl() {
        return null;
    }

    public int qor() {
        return 0;
    }

    public String sk() {
        return null;
    }

    public void close() {
    }

}
