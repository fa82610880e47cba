/*
 * Pairs an optional context with an optional failure; either may be null.
 */
package app.cloudsync

data class ActiveContextResult(
    val context: ActiveContext?,
    val failure: ActiveContextFailure?
)
