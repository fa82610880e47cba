// Stand-in for MSAL (Microsoft identity, com.microsoft.identity) common TaskCompletedCallbackWithError.
package com.microsoft.identity.common.java.util;

public interface TaskCompletedCallbackWithError<T, E> {
    void onTaskCompleted(T result);

    void onError(E error);
}
