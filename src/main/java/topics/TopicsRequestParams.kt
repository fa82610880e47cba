package topics

/** The parameters of a topics request (ads.util.AdsUtils.buildTopicsRequest). */
class TopicsRequestParams(val adsSdkName: String, val shouldRecordObservation: Boolean)
