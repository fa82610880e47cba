/*
 * Contract with two methods, each taking a batch id and a Continuation2 and returning an Object.
 */
package app.ads;

import app.coroutine.Continuation2;

public interface BatchLoader {
    Object loadBatch(long id, Continuation2 continuation2);

    Object saveBatch(long id, Continuation2 continuation2);
}
