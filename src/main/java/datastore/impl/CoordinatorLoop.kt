/*
 * Checks that the actor's AtomicInteger is positive, then loops: it calls tg.n_2.p with the actor
 * scope's context, feeds messages.d() to the actor's suspend consumer and decrements the counter.
 */
package datastore.impl

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope

/**
 * Receives and consumes queued messages until the remaining message count drops to zero.
 */
class CoordinatorLoop(val actor: r.d_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws IllegalStateException unless at least one message is counted on entry.
        check(((actor.d as p.d_2).b as AtomicInteger).get() > 0)
        // A count of 3 decrements to 2, 1 and 0, so the loop runs three times.
        do {
            tg.n_2.p((actor.a as CoroutineScope).coroutineContext)
            val consumeMessage = actor.b as suspend (Any?) -> Any?
            val messages = actor.c as nn.o_2
            consumeMessage(messages.d())
        } while (((actor.d as p.d_2).b as AtomicInteger).decrementAndGet() != 0)
    }
}
