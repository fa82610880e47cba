/*
 * Adds nothing to ql_2: the context and the four data stores are forwarded unchanged, in the same
 * order.
 */
package app.ads

import dramerex.j50
import dramerex.jm0
import dramerex.ql_2
import dramerex.vo2
import dramerex.xg_2
import android.content.Context

class DataStoreBundle(
    context: Context,
    flagDataStore: jm0,
    csrbDataStore: j50,
    sdkCoreDataStore: vo2,
    appSettingsDataStore: xg_2,
) : ql_2(context, flagDataStore, csrbDataStore, sdkCoreDataStore, appSettingsDataStore)
