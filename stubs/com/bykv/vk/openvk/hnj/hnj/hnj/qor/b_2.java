// Stand-in for Pangle SDK (com.bykv): com.bykv.vk.openvk.hnj.hnj.hnj.qor.b_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.bykv.vk.openvk.hnj.hnj.hnj.qor;

public class b_2 {
    public b_2() {
    }

}
