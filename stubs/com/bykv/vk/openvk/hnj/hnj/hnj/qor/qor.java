// Stand-in for Pangle SDK (com.bykv): com.bykv.vk.openvk.hnj.hnj.hnj.qor.qor, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.bykv.vk.openvk.hnj.hnj.hnj.qor;

public class qor {
    public qor() {
    }

    public String uua() {
        return null;
    }

    public String dkl() {
        return null;
    }
}
