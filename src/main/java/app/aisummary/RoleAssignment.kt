/*
 * Pairs a DeadlineLocaleData role with an integer weight; it holds no logic.
 */
package app.aisummary

import com.solvavan.superrecorder.helper.aisummary.DeadlineLocaleData

class RoleAssignment(val role: DeadlineLocaleData.Role, val weight: Int)
