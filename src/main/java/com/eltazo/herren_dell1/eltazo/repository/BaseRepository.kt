/*
 * Runs a block under a 5-second timeout and returns its value, or logs and returns null on failure
 * or timeout.
 */
package com.eltazo.herren_dell1.eltazo.repository

import com.eltazo.herren_dell1.eltazo.util.Logger

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

abstract class BaseRepository {
    protected suspend fun <T> coroutineFunc(
        msg: String,
        block: suspend () -> T?
    ) = try {
        withTimeout(5000L) {
            block()
        }
    } catch (error: Throwable) {
        // TimeoutCancellationException subclasses CancellationException, so it is excluded and
        // becomes null; other cancellations are rethrown so they keep propagating.
        if (error is CancellationException && error !is TimeoutCancellationException) throw error
        Logger.e("[$msg] error : ", error.toString())
        null
    }

}
