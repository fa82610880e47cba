package coroutines

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/** A deferred value completed later, a child of parent when one is given. */
@OptIn(InternalCoroutinesApi::class)
class RemoteAddressBuilder(parent: Job?) : CompletableDeferred<Any?> by CompletableDeferred(parent)
