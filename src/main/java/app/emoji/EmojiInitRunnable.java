package app.emoji;

import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;

/**
 * A {@link Runnable} that loads {@link EmojiManager} inside a trace section if it is configured.
 */
public final class EmojiInitRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            int traceLevel = android.os.Build.VERSION.SDK_INT;
            // The section is always ended in finally, even if loading throws. Loading runs only
            // when EmojiManager is configured.
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            if (EmojiCompat.isConfigured()) {
                EmojiCompat.get().load();
            }
        } finally {
            Trace.endSection();
        }
    }
}
