// Stand-in for Cloud Storage for Firebase's FileDownloadTask (com.google.firebase.storage): a Task
// that hands every call to the play-services Task that copies the file.
package com.google.firebase.storage

import android.app.Activity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

/**
 * The SDK's FileDownloadTask is a StorageTask that also offers pause, resume, cancel and progress
 * listeners. This stub has none of these and only passes the plain Task calls on to the copy.
 */
class FileDownloadTask internal constructor(private val task: Task<TaskSnapshot>) : Task<FileDownloadTask.TaskSnapshot>() {
    class TaskSnapshot internal constructor(val totalByteCount: Long) {
        /**
         * In this stub it always equals the full size, because a snapshot exists only after the
         * copy is done. The SDK's snapshot also reports partial progress while the download runs.
         */
        val bytesTransferred: Long
            get() = totalByteCount

        /** A snapshot is only handed on once the copy succeeded, so it carries no error. */
        val error: Exception?
            get() = null
    }

    override fun isComplete() = task.isComplete

    override fun isSuccessful() = task.isSuccessful

    override fun isCanceled() = task.isCanceled

    override fun getResult(): TaskSnapshot = task.result

    override fun <X : Throwable?> getResult(exceptionType: Class<X>): TaskSnapshot = task.getResult(exceptionType)

    override fun getException(): Exception? = task.exception

    override fun addOnSuccessListener(listener: OnSuccessListener<in TaskSnapshot>) = apply { task.addOnSuccessListener(listener) }

    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in TaskSnapshot>) =
        apply { task.addOnSuccessListener(executor, listener) }

    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in TaskSnapshot>) =
        apply { task.addOnSuccessListener(activity, listener) }

    override fun addOnFailureListener(listener: OnFailureListener) = apply { task.addOnFailureListener(listener) }

    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener) =
        apply { task.addOnFailureListener(executor, listener) }

    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener) =
        apply { task.addOnFailureListener(activity, listener) }

    override fun addOnCompleteListener(listener: OnCompleteListener<TaskSnapshot>) =
        apply { task.addOnCompleteListener { listener.onComplete(this) } }

    override fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<TaskSnapshot>) =
        apply { task.addOnCompleteListener(executor) { listener.onComplete(this) } }

    override fun addOnCompleteListener(activity: Activity, listener: OnCompleteListener<TaskSnapshot>) =
        apply { task.addOnCompleteListener(activity) { listener.onComplete(this) } }

    override fun addOnCanceledListener(listener: OnCanceledListener) = apply { task.addOnCanceledListener(listener) }

    override fun addOnCanceledListener(executor: Executor, listener: OnCanceledListener) =
        apply { task.addOnCanceledListener(executor, listener) }

    override fun addOnCanceledListener(activity: Activity, listener: OnCanceledListener) =
        apply { task.addOnCanceledListener(activity, listener) }

    override fun <R> continueWith(continuation: Continuation<TaskSnapshot, R>): Task<R> = task.continueWith(continuation)

    override fun <R> continueWith(executor: Executor, continuation: Continuation<TaskSnapshot, R>): Task<R> =
        task.continueWith(executor, continuation)

    override fun <R> continueWithTask(continuation: Continuation<TaskSnapshot, Task<R>>): Task<R> =
        task.continueWithTask(continuation)

    override fun <R> continueWithTask(executor: Executor, continuation: Continuation<TaskSnapshot, Task<R>>): Task<R> =
        task.continueWithTask(executor, continuation)

    override fun <R> onSuccessTask(continuation: SuccessContinuation<TaskSnapshot, R>): Task<R> = task.onSuccessTask(continuation)

    override fun <R> onSuccessTask(executor: Executor, continuation: SuccessContinuation<TaskSnapshot, R>): Task<R> =
        task.onSuccessTask(executor, continuation)
}
