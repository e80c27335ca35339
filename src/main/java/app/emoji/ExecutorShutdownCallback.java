package app.emoji;

import java.util.concurrent.ThreadPoolExecutor;

import loader.LoadedMetadata;
import work.BuildersKt;

/**
 * Wraps a callback so the executor is shut down after either outcome, even when the delegate
 * throws.
 */
public final class ExecutorShutdownCallback extends BuildersKt {

    public final BuildersKt delegate;

    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(BuildersKt callback, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = callback;
        this.executor = threadPoolExecutor;
    }

    @Override
    public final void onFailed(Throwable throwable) {
        ThreadPoolExecutor executor = this.executor;
        try {
            this.delegate.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public final void onLoaded(LoadedMetadata metadata) {
        ThreadPoolExecutor executor = this.executor;
        try {
            this.delegate.onLoaded(metadata);
        } finally {
            executor.shutdown();
        }
    }
}
