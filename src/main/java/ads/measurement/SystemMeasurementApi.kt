package ads.measurement

import android.adservices.measurement.MeasurementManager

/** The measurement calls served by the platform's MeasurementManager (which must be there). */
class SystemMeasurementApi(measurementManager: MeasurementManager?) : MeasurementApi(measurementManager!!)
