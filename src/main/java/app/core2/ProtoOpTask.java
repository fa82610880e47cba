/*
 * ResultSupplier that, when invoked, calls h_2.p with the stored number and text and returns null;
 * the constructor takes the text first.
 */
package app.core2;

import functions.ResultSupplier;

public final class ProtoOpTask implements ResultSupplier {

    public final int number;
    public final String text;

    public ProtoOpTask(String str, int n) {
        this.text = str;
        this.number = n;
    }

    @Override
    public final Object invoke() {
        androidx.datastore.preferences.protobuf.h_2.p(this.number, this.text);
        return null;
    }
}
