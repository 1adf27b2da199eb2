// Stand-in for Firebase Storage's FileDownloadTask (the library is not served). A play-services
// Task<FileDownloadTask.TaskSnapshot> that is already finished when StorageReference.getFile returns
// it: every call goes to a real finished Task (Tasks.forResult / Tasks.forException), so listeners
// run on the main thread after they are added, as the real tasks run them; a complete listener
// receives this FileDownloadTask. TaskSnapshot marks a finished download and carries nothing else.
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

/**
 * Unlike the real FileDownloadTask, a cancellable StorageTask, this one offers no cancel, pause or
 * progress listeners, and its snapshot has no byte counts.
 */
public class FileDownloadTask extends Task<FileDownloadTask.TaskSnapshot> {
    private final Task<TaskSnapshot> delegate;

    private FileDownloadTask(Task<TaskSnapshot> delegate) {
        this.delegate = delegate;
    }

    static FileDownloadTask succeeded(TaskSnapshot snapshot) {
        return new FileDownloadTask(Tasks.forResult(snapshot));
    }

    static FileDownloadTask failed(Exception exception) {
        return new FileDownloadTask(Tasks.<TaskSnapshot>forException(exception));
    }

    /**
     * Only this overload is forwarded; the Activity and Executor forms of addOnCompleteListener
     * fall to Task's defaults, which throw UnsupportedOperationException, whereas the real task
     * accepts them.
     */
    @Override
    public Task<TaskSnapshot> addOnCompleteListener(final OnCompleteListener<TaskSnapshot> listener) {
        delegate.addOnCompleteListener(task -> listener.onComplete(FileDownloadTask.this));
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(OnFailureListener listener) {
        delegate.addOnFailureListener(listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(Activity activity, OnFailureListener listener) {
        delegate.addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(Executor executor, OnFailureListener listener) {
        delegate.addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        delegate.addOnSuccessListener(listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(Activity activity, OnSuccessListener<? super TaskSnapshot> listener) {
        delegate.addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(Executor executor, OnSuccessListener<? super TaskSnapshot> listener) {
        delegate.addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public Exception getException() {
        return delegate.getException();
    }

    @Override
    public TaskSnapshot getResult() {
        return delegate.getResult();
    }

    @Override
    public <X extends Throwable> TaskSnapshot getResult(Class<X> exceptionType) throws X {
        return delegate.getResult(exceptionType);
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public boolean isComplete() {
        return delegate.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return delegate.isSuccessful();
    }

    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
