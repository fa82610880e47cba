/*
 * Function object that builds a SystemMeasurementApi around the MeasurementManager obtained for
 * the context captured at construction.
 */
package ads.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context

class MeasurementManagerFactory(@JvmField val context: Any?) : (Context) -> SystemMeasurementApi {

    // Uses the captured context, not the argument.
    override fun invoke(appContext: Context): SystemMeasurementApi {
        // The cast fails at call time if the stored value is null or not a Context.
        val context = this.context as Context
        val manager = MeasurementManager.get(context)
        return SystemMeasurementApi(manager)
    }
}
