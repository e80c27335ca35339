package app.ui.compat;

/**
 * Runs one deferred task on target, picked by kind. Kind 0 runs the pending runnable of a
 * FullyDrawnRunner once and clears it.
 */
public final class SingleArgTask implements Runnable {
    public final int kind;
    public final Object target;

    public SingleArgTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        FullyDrawnRunner runner = (FullyDrawnRunner) this.target;
        Runnable runnable = runner.pendingRunnable;
        if (runnable != null) {
            runnable.run();
            runner.pendingRunnable = null;
        }
    }
}
