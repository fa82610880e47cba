package manager

import app.analytics.BqGateway

/**
 * Usage statistics of the edit tools: the steps of an edit flow (tool, step) and clicks on the
 * recommended apps shown in the tool screens.
 */
object StatsManager {
    @JvmStatic
    fun getInstance(): StatsManager = this

    /** Step [step] of the edit flow of tool [tool] (0 trim, 1 volume, ...). */
    @JvmStatic
    fun trackStep(tool: Int, step: Int) {
        BqGateway.logUiClick("edit_tool", "tool_$tool", "step_$step")
    }

    /** A click on the recommended app [appName] shown on [screenName]. */
    @JvmStatic
    fun trackRecommendClick(appName: String, screenName: String) {
        BqGateway.logUiClick("recommend", screenName, appName)
    }
}
