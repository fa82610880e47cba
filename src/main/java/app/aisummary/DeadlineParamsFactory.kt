package app.aisummary

import com.solvavan.superrecorder.helper.aisummary.DeadlineLocaleData

/** The DeadlineParams constructor with its defaults, for Kotlin callers that name the arguments. */
fun DeadlineParams(
    unit: DeadlineUnit,
    amount: Int = 0,
    offset: Int = 0,
    relative: DeadlineLocaleData.Rel? = null,
): DeadlineParams = DeadlineParams(unit, amount, offset, relative, 0)
