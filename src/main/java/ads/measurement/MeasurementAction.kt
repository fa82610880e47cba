package ads.measurement

/** A measurement request the service does not support here (the calls taking it throw). */
class MeasurementAction
