package subscription

/** One stored push subscription ("uid&userid[&apikey]" in the "subscribes" preference). */
class Subscription(val uid: Int, val userid: String, val apikey: String?)
