/*
 * Bridges an asynchronous account load to a thread blocked on the latch. Success stores the list
 * in the shared ref, failure only logs, and both count down once.
 */
package com.solvavan.superrecorder.helper.cloudsync.provider

import android.util.Log
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.common.java.util.TaskCompletedCallbackWithError
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * 以阻塞方式拉取已登录账号列表的回调。
 * 成功或失败时都会对 CountDownLatch 执行 countDown，使等待方能在同步函数中拿到结果。
 */
class AccountsBlockingCallback(
    private val accountsRef: Ref.ObjectRef<List<IAccount>?>,
    private val loadLatch: CountDownLatch
) : TaskCompletedCallbackWithError<List<IAccount>, MsalException> {

    override fun onTaskCompleted(accounts: List<IAccount>) {
        // Written before countDown so the waiter, once released, reads this list.
        accountsRef.element = accounts
        loadLatch.countDown()
    }

    override fun onError(exception: MsalException) {
        Log.w("CloudSync", "OneDrive load accounts error code=${exception.errorCode} message=${exception.message}", exception)
        // Counting down here too keeps the waiter from blocking forever.
        loadLatch.countDown()
    }
}
