/*
 * Sets up startup work when call runs, then returns null without waiting for any of it. A fence
 * task fed by both of the collection arbiter's tasks gates a settings step, which is followed on
 * the given executor by a setup step. The setup step receives the wrapper, the application id, the
 * repository and the executor. When prefetch is true, a background job for the repository is also
 * submitted to the scheduler's own executor.
 */
package tasks;

import appcore.CoreApp;

import crashcore.CallbackWrapperSecond;
import crashcore.SettingsTaskStep;
import crashcore.SetupTaskStep;

import reporting.BackgroundRunnable;
import reporting.CollectionArbiter;
import reporting.CrashWorker;
import reporting.FileFilters;
import reporting.ForwardingContinuation;
import reporting.TaskRunnable;

import settings.LoginPresenter;

import java.io.FilenameFilter;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BootstrapTask implements Callable {
    public final CrashWorker scheduler;

    public final boolean prefetch;

    public final LoginPresenter repository;

    public final CallbackWrapperSecond component;

    public final ExecutorService executor;

    public BootstrapTask(CallbackWrapperSecond component, ExecutorService executor, LoginPresenter repository, boolean prefetch, CrashWorker scheduler) {
        this.component = component;
        this.executor = executor;
        this.repository = repository;
        this.prefetch = prefetch;
        this.scheduler = scheduler;
    }

    @Override
    public final Object call() throws Exception{
        CallbackWrapperSecond wrapper = component;
        CoreApp app = wrapper.app;
        // If this check throws, call ends before any task is chained or submitted.
        app.checkNotDeleted();
        String str = app.options.applicationId;
        CollectionArbiter arbiter = wrapper.collectionArbiter;
        Task task1 = arbiter.permissionSource.getTask();
        Task task2;
        // The enabled task is read while holding arbiter.lock, while the permission task is read
        // without it.
        synchronized (arbiter.lock) { task2 = arbiter.enabledSource.getTask(); }
        FilenameFilter loader = FileFilters.defaultFilter;
        // Completes with whichever of the two tasks finishes first
        TaskCompletionSource fence = new TaskCompletionSource();
        ForwardingContinuation continuation = new ForwardingContinuation(fence);
        task1.continueWith(continuation);
        task2.continueWith(continuation);
        // Because of onSuccessTask, SetupTaskStep runs only if the fence and SettingsTaskStep both
        // succeed; any failure skips the later steps. The resulting task is dropped, so its
        // outcome never reaches the caller of call.
        fence.getTask().onSuccessTask(executor, new SettingsTaskStep(repository)).onSuccessTask(executor, new SetupTaskStep(wrapper, str, repository, executor));
        if (prefetch) {
            CrashWorker scheduler = this.scheduler;
            BackgroundRunnable service = new BackgroundRunnable(scheduler, 1, repository);
            TaskCompletionSource prefetchTask = new TaskCompletionSource();
            // The completion source is handed to TaskRunnable and not kept, so the prefetch result
            // is never observed here.
            scheduler.backgroundExecutor.execute(new TaskRunnable(service, prefetchTask));
        }

        return null;
    }
}
