/*
 * Wraps a metadata loader callback so the executor used for loading is shut down once loading
 * ends, whether it succeeded or failed. Each method forwards to the delegate first and then shuts
 * the executor down in a finally block, so the executor stops even when the delegate throws.
 */
package app.emoji;

import java.util.concurrent.ThreadPoolExecutor;

import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback;
import androidx.emoji2.text.MetadataRepo;

public final class ExecutorShutdownCallback extends MetadataRepoLoaderCallback {

    public final MetadataRepoLoaderCallback delegate;

    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(MetadataRepoLoaderCallback callback, ThreadPoolExecutor threadPoolExecutor) {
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
    public final void onLoaded(MetadataRepo metadata) {
        ThreadPoolExecutor executor = this.executor;
        try {
            this.delegate.onLoaded(metadata);
        } finally {
            executor.shutdown();
        }
    }
}
