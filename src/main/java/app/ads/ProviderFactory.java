/*
 * Supplier that picks what to return by the type given at construction. Type 0 returns the same
 * shared m73.a object on every call. Type 1 returns a new jy2 on every call. Type 2 returns the
 * fixed string "1.0.0". Any other type returns a new DefaultAdLoader on every call.
 */
package app.ads;

import dramerex.go_2;
import dramerex.ho_2;
import dramerex.jy2;
import dramerex.m73;

public final class ProviderFactory implements AdFactory {

    public final int type;

    public ProviderFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        // Callers must cast the Object result to the class that matches their type.
        switch (this.type) {
            case 0:
                return m73.a;
            case 1:
                return new jy2();
            case 2:
                ho_2 environment = go_2.a;
                return "1.0.0";
            default:
                return new DefaultAdLoader();
        }
    }
}
