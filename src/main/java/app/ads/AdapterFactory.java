/*
 * Declares one factory method that builds a MediationAdapter from a tp2 spec and an h1_2
 * configuration.
 */
package app.ads;

import dramerex.tp2;

public interface AdapterFactory {
    MediationAdapter createAdapter(tp2 spec, dramerex.h1_2 config);
}
