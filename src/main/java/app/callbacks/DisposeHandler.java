/*
 * Tears down one resource when dispose() is called. The kind given to the constructor picks the
 * branch, and target is the object that branch casts and acts on. A kind paired with the wrong
 * target type fails with ClassCastException only when dispose runs. Branches unregister a result
 * launcher, cancel an animated value, clear a field, release a session, run a stored callback, or
 * remove a popup from its window.
 */
package app.callbacks;

import activityresult.ResultLauncher;

import androidx.compose.foundation.lazy.layout.l0_2;
import androidx.compose.foundation.lazy.layout.u0_2;
import androidx.compose.foundation.lazy.layout.y0_2;
import androidx.compose.runtime.q0_2;

import animation.AnimatedValueHolder;

import io.ktor.utils.io.d0_2;

import platform.CallbackHolder;
import platform.ViewComposition;

import popup.PopupLayout;

import session.ManagedSession;

public final class DisposeHandler implements q0_2 {
    /**
     * Values 0 to 6 have their own branches, and any other value falls through to the popup
     * teardown.
     */
    public final int kind;
    public final Object target;

    public DisposeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ResultLauncher launcher = ((LauncherHolder) this.target).launcher;
                // Disposing before the holder's launcher is set throws instead of silently
                // skipping the unregister.
                if (launcher == null) {
                    throw new IllegalStateException("Launcher has not been initialized".toString());
                }
                launcher.unregister();
                return;
            case 1:
                AnimatedValueHolder animatedValueHolder = (AnimatedValueHolder) this.target;
                animatedValueHolder.cancel();
                animatedValueHolder.state.getClass();
                return;
            case 2:
                ((l0_2) this.target).d = null;
                return;
            case 3:
                ((y0_2) this.target).d = null;
                return;
            case 4:
                u0_2 layoutState = (u0_2) this.target;
                // The count is read once before the loop, so b() runs exactly that many times
                // whatever the calls do afterwards.
                int count = layoutState.d.h();
                for (int i = 0; i < count; i++) {
                    layoutState.b();
                }
                return;
            case 5:
                ((ManagedSession) this.target).release();
                return;
            case 6:
                ((CallbackHolder) this.target).callback.invoke();
                return;
            default:
                PopupLayout popupLayout = (PopupLayout) this.target;
                ViewComposition composition = popupLayout.composition;
                // The composition may be absent, but the popup is still detached, laid out again
                // and removed from the window manager either way.
                if (composition != null) {
                    composition.dispose();
                }
                popupLayout.composition = null;
                popupLayout.requestLayout();
                d0_2.R1(popupLayout, null);
                popupLayout.windowManager.removeViewImmediate(popupLayout);
                return;
        }
    }
}
