package app.request

import org.apache.http.params.HttpParams

/**
 * An HTTP request as the route planner sees it: its parameters.
 */
interface Request {
    val params: HttpParams
}
