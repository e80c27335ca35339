/*
 * Serves as an executor that runs each submitted task during the host activity's next frame draw,
 * and also as the draw listener and the cleanup runnable for that scheme. execute stores the task.
 * Once addDrawListener has attached this object to a view tree, execute invalidates the decor view
 * to force a draw; before that, it posts a SingleArgTask with id 0 on the next animation frame.
 * onDraw runs and clears the stored task. When the activity's reporter says it is fully drawn, or
 * when a draw with no task comes after the ten-second deadline, onDraw clears the attached flag
 * and posts this object, so run removes the listener.
 */
package app.ui.compat;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.ComponentActivity;
import androidx.activity.FullyDrawnReporter;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class FullyDrawnRunner implements Executor, ViewTreeObserver.OnDrawListener, Runnable {
    public final ComponentActivity host;
    /**
     * Set when the listener is attached and cleared in onDraw before removal is posted; while it
     * is set, addDrawListener does nothing.
     */
    public boolean drawListenerAdded;
    /**
     * Fixed at construction as 10,000 ms of uptime after creation; only draws that find no pending
     * task are compared against it.
     */
    public final long deadlineMillis = SystemClock.uptimeMillis() + 10000;
    public Runnable pendingRunnable;

    public FullyDrawnRunner(ComponentActivity host) {
        this.host = host;
    }

    public final void addDrawListener(View view) {
        if (drawListenerAdded) {
            return;
        }
        drawListenerAdded = true;
        view.getViewTreeObserver().addOnDrawListener(this);
    }

    @Override
    public final void execute(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        // Only one task is held, so a second execute before the next draw replaces the first,
        // which then never runs.
        this.pendingRunnable = runnable;
        View decorView = this.host.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        if (drawListenerAdded) {
            // invalidate may only be called on the main thread, so other threads use
            // postInvalidate to have the invalidation done there.
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                decorView.invalidate();
                return;
            } else {
                decorView.postInvalidate();
                return;
            }
        }
        decorView.postOnAnimation(new SingleArgTask(0, this));
    }

    @Override
    public final void onDraw() {
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            runnable.run();
            this.pendingRunnable = null;
            FullyDrawnReporter fullyDrawnReporter = this.host.getFullyDrawnReporter();
            boolean fullyDrawn;
            fullyDrawn = fullyDrawnReporter.isFullyDrawnReported();
            // After running a task, the listener stays attached unless the reporter has already
            // recorded full drawing.
            if (!fullyDrawn) {
                return;
            }
        } else if (SystemClock.uptimeMillis() <= this.deadlineMillis) {
            return;
        }
        // Stop listening once drawing is reported or the deadline has passed.
        this.drawListenerAdded = false;
        // Removal is posted rather than done here because the view tree throws if a draw listener
        // is removed during its own onDraw dispatch.
        this.host.getWindow().getDecorView().post(this);
    }

    @Override
    public final void run() {
        // Removes this listener from the decor view's current observer; this runs from the post
        // made in onDraw.
        this.host.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
