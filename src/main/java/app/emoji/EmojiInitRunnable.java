package app.emoji;

import android.os.Trace;

import tracing.Tracing;

/**
 * A {@link Runnable} that loads {@link EmojiManager} inside a trace section if it is configured.
 */
public final class EmojiInitRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            int traceLevel = Tracing.level;
            // The section is always ended in finally, even if loading throws. Loading runs only
            // when EmojiManager is configured.
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            if (EmojiManager.isConfigured()) {
                EmojiManager.get().load();
            }
        } finally {
            Trace.endSection();
        }
    }
}
