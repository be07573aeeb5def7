/*
 * Packs a kind code and two arguments so that one Runnable class can run any of sixteen deferred
 * tasks. These reach threading helpers, audio sources, WorkManager workers and trackers, an
 * activity lifecycle, a font callback, a job service and a code generator. run casts first and
 * second to the types the chosen case expects, so the pair given at construction must match kind.
 * Cases 5 and 12 run a Runnable and then call a() on the second object in a finally block. The
 * second constructor builds case 12 directly.
 */
package androidx.camera.core.impl.utils;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Typeface;

import androidx.camera.video.internal.BufferProvider;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.k_2;
import androidx.core.view.o_2;
import androidx.room.m1_2;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.background.greedy.TimeLimiter;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.WorkForegroundRunnable;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import activity.ComponentActivityBase;
import activity.RenameClassContinuation;

import font.FontRequestCallback;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import futures.ListenableFuture;

import java.io.BufferedReader;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.apache.xmlbeans.impl.tool.CodeGenUtil;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                Threads.a((Runnable) first, (CountDownLatch) second);
                return;
            case 1:
                AudioSource.b((AudioSource.AudioSourceCallback) first, (Throwable) second);
                return;
            case 2:
                // AudioSource cases 2 to 4 pass the source first; case 1 instead pairs a callback
                // with a Throwable.
                AudioSource.e((AudioSource) first, (k_2) second);
                return;
            case 3:
                AudioSource.h((AudioSource) first, (AudioSource.AudioSourceCallback) second);
                return;
            case 4:
                AudioSource.c((AudioSource) first, (BufferProvider) second);
                return;
            case 5:
                Runnable runnable = (Runnable) first;
                m1_2 releaser = (m1_2) second;
                // The finally makes releaser.a() run after the runnable whether it returns or
                // throws. Any exception from the runnable still propagates after a() finishes.
                try {
                    runnable.run();
                    return;
                } finally {
                    releaser.a();
                }
            case 6:
                WorkerWrapper.a((WorkerWrapper) first, (ListenableFuture) second);
                return;
            case 7:
                TimeLimiter.a((TimeLimiter) first, (StartStopToken) second);
                return;
            case 8:
                // The argument order is reversed here: first is the list and second is the
                // tracker, while most other cases put the owning object first.
                ConstraintTracker.a((List) first, (ConstraintTracker) second);
                return;
            case 9:
                WorkForegroundRunnable.a((WorkForegroundRunnable) first, (SettableFuture) second);
                return;
            case 10:
                ComponentActivityBase componentActivityBase = (ComponentActivityBase) first;
                RenameClassContinuation renameClassContinuation = (RenameClassContinuation) second;
                // Nothing runs directly here; the work is handed to a new lifecycle observer built
                // from the continuation and the activity.
                componentActivityBase.getLifecycle().addObserver(new o_2(1, renameClassContinuation, componentActivityBase));
                return;
            case 11:
                ConstraintTrackingWorker.c((ConstraintTrackingWorker) first, (ListenableFuture) second);
                return;
            case 12:
                // Same run-then-release pattern as case 5; the second constructor sets up this
                // case.
                m1_2 releaser2 = (m1_2) second;
                Runnable runnable2 = (Runnable) first;
                try {
                    runnable2.run();
                    return;
                } finally {
                    releaser2.a();
                }
            case 13:
                ((FontRequestCallback) first).onFontRetrieved((Typeface) second);
                return;
            case 14:
                JobService jobService = (JobInfoSchedulerService) first;
                JobParameters jobParameters = (JobParameters) second;
                int unused = JobInfoSchedulerService.c;
                // The false argument is jobFinished's reschedule flag, so the job is reported
                // finished and not queued again.
                jobService.jobFinished(jobParameters, false);
                return;
            default:
                // Every kind above 14, or negative, lands here.
                CodeGenUtil.b((BufferedReader) first, (StringBuilder) second);
                return;
        }
    }

    /**
     * The parameter order is the reverse of the fields: the releaser becomes second and the
     * runnable first, which is how case 12 reads them.
     */
    public TaskRunnable(m1_2 releaser, Runnable runnable) {
        this.kind = 12;
        this.second = releaser;
        this.first = runnable;
    }
}
