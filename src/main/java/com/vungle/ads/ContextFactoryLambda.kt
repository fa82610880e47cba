/*
 * Factory callable that builds a new ContextualAdCache for the stored context on each call.
 */
package com.vungle.ads

import android.content.Context
import com.vungle.ads.internal.ContextualAdCache

class ContextFactoryLambda(private val context: Context) : () -> ContextualAdCache {

    override fun invoke(): ContextualAdCache {
        return ContextualAdCache(context)
    }
}
