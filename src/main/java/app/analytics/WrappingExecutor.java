/*
 * Thread pool with no core threads and at most one worker, which ends after 30 idle units of the
 * given TimeUnit, so queued tasks run one at a time. Each command is passed through zzdg.zza().zza
 * before the pool queues or runs it.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.zzdg;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class WrappingExecutor extends ThreadPoolExecutor {

    public WrappingExecutor(TimeUnit timeUnit, ArrayBlockingQueue<Runnable> workQueue) {
        super(0, 1, 30L, timeUnit, workQueue);
    }

    @Override
    public final void execute(Runnable command) {
        super.execute(zzdg.zza().zza(command));
    }
}
