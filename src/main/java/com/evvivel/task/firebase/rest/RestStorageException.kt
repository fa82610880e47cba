/*
 * Carries a numeric error code and message, and passes both the message and the optional cause up
 * to Exception.
 */
package com.evvivel.task.firebase.rest

class RestStorageException(
    val errorCode: Int,
    val msg: String,

    /**
     * 流程中的异常
     */
    e: Exception?
) : Exception(msg, e)
