// Stand-in for Pangle SDK (com.bytedance): com.bytedance.sdk.component.hn.hnj.qor, the network call's callback interface
// (failure with an IOException, or a response). Plain declaration (PROJECT.md convention 3): only the members implemented.
package com.bytedance.sdk.component.hn.hnj;

import java.io.IOException;

public interface qor {
    void hnj(hn_2 request, IOException exception);

    void hnj(hn_2 request, mjg response);
}
