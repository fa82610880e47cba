/*
 * Passes a FlagValueProvider straight to the hm_2 base constructor and adds nothing of its own.
 */
package app.ads

import dramerex.hm_2

class FlagProviderHolder(flagValueProvider: FlagValueProvider) : hm_2(flagValueProvider)
