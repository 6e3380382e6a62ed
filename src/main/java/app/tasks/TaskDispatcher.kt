package app.tasks

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.util.Log

import com.google.android.gms.internal.measurement.m3_2
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewInfo

import callbacks.CompletionCallback
import common.ObjectPair
import configerrors.InternalStatusCode
import configerrors.ThrottledFetchException
import eventstore.EventDatabase
import failure.Failure
import failure.OnFailureListener
import gtasks.Continuation
import gtasks.ListenerQueue
import gtasks.Task
import metrics.DropReason
import playcallbacks.TaskCompletionListener
import playcallbacks.TaskSource
import playtask.ReviewTask
import remoteconfig.FetchHandler
import remoteconfig.FetchMetadata
import remoteconfig.RealtimeHandler
import reviewflow.ReviewInfoData
import reviewflow.ReviewResultReceiver
import sync.CriticalSection

import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date

/**
 * The kind value picks the branch, and first and second are cast to the types that branch expects.
 * A mismatched pair throws ClassCastException at the cast.
 */
class TaskDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : CriticalSection, OnFailureListener, Continuation, TaskCompletionListener
{

    // Both listeners get the same failure, first before second. If the first one throws, the
    // second is never called.
    override fun onFailure(failure: Failure) {
        val firstListener = first as OnFailureListener
        val secondListener = second as OnFailureListener
        firstListener.onFailure(failure)
        secondListener.onFailure(failure)
    }

    override fun execute(): Any? {
        when (kind) {
            0 -> {
                val uploader = first as EventUploader
                val ids = second as Iterable<Long>
                val deleteIdsTransaction = uploader.eventStore as EventDatabase
                // The DELETE is skipped for an empty id set, so no statement is compiled with an
                // empty IN list.
                if (ids.iterator().hasNext()) {
                    deleteIdsTransaction.getDb().compileStatement("DELETE FROM events WHERE _id in " + EventDatabase.toInClause(ids)).execute()
                }
                return null
            }

            else -> {
                val addPreNormalizedTopicTransaction = first as EventUploader
                val preNormalizedTopics = second as Map<String, Int>
                // Each topic gets its own transaction, so one topic's update failing does not undo
                // topics already written. The Int count is widened to Long.
                preNormalizedTopics.entries.forEach { topic ->
                    val count = topic.value.toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    val logSource = topic.key
                    val metricsStore = addPreNormalizedTopicTransaction.metricsStore as EventDatabase
                    metricsStore.runInTransaction(DroppedEventsUpdate(count, logSource, reason))
                }
                return null
            }
        }
    }

    override fun onComplete(task: ReviewTask) {
        val manager = first as ObjectPair
        val activity = second as Activity
        if (task.isSuccessful()) {
            // The cast to ReviewInfoData throws if the result is some other ReviewInfo type.
            val reviewInfo = task.getResult() as ReviewInfo as ReviewInfoData
            val reviewTask: ReviewTask
            if (reviewInfo.noOp) {
                // Nothing to show: complete the flow at once with an empty result
                reviewTask = ReviewTask()
                // This task was created just above, so the completed check cannot trip here.
                // Listeners are flushed only after the lock is released.
                synchronized(reviewTask.lock) {
                    if (reviewTask.complete) {
                        throw IllegalStateException("Task is already complete")
                    }
                    reviewTask.complete = true
                    reviewTask.resultValue = null
                }
                (reviewTask.listeners as ListenerQueue).flush(reviewTask)
            } else {
                val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                intent.putExtra("confirmation_intent", reviewInfo.confirmationIntent)
                intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
                val taskCompletionSource = TaskSource()
                intent.putExtra("result_receiver", ReviewResultReceiver(manager.second as Handler, taskCompletionSource))
                activity.startActivity(intent)
                // This task completes once ReviewResultReceiver reports back through
                // taskCompletionSource.
                reviewTask = taskCompletionSource.task
            }
            // A failed request gets no listener, so nothing further happens for it.
            reviewTask.addOnCompleteListener(CompletionCallback(5))
        }
    }

    override fun then(task: Task): Any? {
        return when (kind) {
            3 -> {
                val fetchCompleteStatus = first as FetchHandler
                val fetchExecutionTime = second as Date
                if (task.isSuccessful()) {
                    val metadata = fetchCompleteStatus.fetchMetadata
                    // The status and time are written in one edit under the metadata lock, so
                    // readers never see one without the other.
                    synchronized(metadata.lock) {
                        metadata.prefs.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchExecutionTime.time).apply()
                    }
                } else {
                    val error = task.getException()
                    // With no exception on a failed task, no status is recorded.
                    if (error != null) {
                        val metadata = fetchCompleteStatus.fetchMetadata
                        // A throttled fetch records status 2. Any other error records 1.
                        if (error is ThrottledFetchException) {
                            synchronized(metadata.lock) {
                                metadata.prefs.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            synchronized(metadata.lock) {
                                metadata.prefs.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                task
            }

            4 -> {
                val fetchCompleteStatus = first as FetchHandler
                val customHeaders = second as Map<String, Object>
                fetchCompleteStatus.fetchIfExpired(0L, task, customHeaders)
            }

            else -> {
                val handleFetchCompleteStatus = first as RealtimeHandler
                val completionHandler = second as Task
                var connection: HttpURLConnection? = null
                var responseCode: Int? = null
                try {
                    // A failed connection task is turned into an IOException, so it takes the same
                    // log-and-retry path as an I/O error.
                    if (!completionHandler.isSuccessful()) {
                        throw IOException(completionHandler.getException())
                    }
                    synchronized(handleFetchCompleteStatus) {
                        // inFlight is cleared in finally, so it resets on every exit path.
                        handleFetchCompleteStatus.inFlight = true
                    }
                    connection = completionHandler.getResult() as HttpURLConnection
                    responseCode = connection.responseCode
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        synchronized(handleFetchCompleteStatus) {
                            // Only a 200 resets the retry budget to 8 and clears the backoff, and
                            // this happens before listening starts.
                            handleFetchCompleteStatus.retriesRemaining = 8
                        }
                        handleFetchCompleteStatus.metadataClient.setBackoff(0, FetchMetadata.NO_BACKOFF_TIME)
                        handleFetchCompleteStatus.createAutoFetch(connection).listen()
                    }
                } catch (e: IOException) {
                    Log.d(
                        "FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e
                    )
                } finally {
                    RealtimeHandler.closeConnection(connection)

                    synchronized(handleFetchCompleteStatus) {
                        handleFetchCompleteStatus.inFlight = false
                    }

                    // No response code at all also counts as retryable
                    val canRetry = responseCode == null || RealtimeHandler.isRetryableStatus(responseCode)

                    if (canRetry) {
                        handleFetchCompleteStatus.recordFailedConnection(Date(System.currentTimeMillis()))
                    }

                    // A non-retryable code other than 200 propagates an error. Every other outcome
                    // goes to retryLater.
                    if (!canRetry && responseCode != HttpURLConnection.HTTP_OK) {
                        var errorMessage = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode
                        )

                        if (responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
                            // On 403 the status-code text is replaced by the error body.
                            // connection is non-null here because responseCode is set only after
                            // it is assigned.
                            errorMessage = RealtimeHandler.readErrorMessage(connection!!.errorStream)
                        }

                        InternalStatusCode(responseCode!!, errorMessage, 0)

                        handleFetchCompleteStatus.propagateError()
                    } else {
                        handleFetchCompleteStatus.retryLater()
                    }
                }

                m3_2.H(null)
            }
        }
    }
}
