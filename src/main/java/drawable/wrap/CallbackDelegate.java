/*
 * Implements Drawable.Callback with three behaviours chosen by the int kind, casting target to
 * match. Kind 0 forwards scheduling to an optional Drawable.Callback and ignores invalidation.
 * Kind 1 routes all three callbacks to a HostDrawable's own invalidateSelf, scheduleSelf and
 * unscheduleSelf. Any other kind treats target as a DrawablePainter: invalidation bumps its redraw
 * counter and refreshes its stored intrinsic size, and scheduling goes through the shared
 * main-thread Handler. A target whose type does not fit the kind fails with ClassCastException on
 * the first callback.
 */
package drawable.wrap;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.google.accompanist.drawablepainter.DrawablePainter;

import androidx.compose.ui.geometry.Size;

import edge.EdgeToEdgeBase;

import graphics.HostDrawable;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import lazyholder.MainHandlerHolder;

public final class CallbackDelegate implements Drawable.Callback
{
    /**
     * Selects the branch in every callback: 0, 1, or anything else (the painter branch).
     */
    public final int kind;
    public final Object target;

    public CallbackDelegate(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void invalidateDrawable(final Drawable obj) {
        switch (this.kind) {
            // Kind 0 has nothing to invalidate, so the call is dropped.
            case 0: {
                break;
            }
            case 1: {
                ((HostDrawable)this.target).invalidateSelf();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(obj, "d");
                // Reads the painter's invalidate counter and writes it back plus one, for example
                // 4 becomes 5, so anything watching the counter sees a change on each
                // invalidation.
                final Number number = (Number)((DrawablePainter)this.target).drawInvalidateTick$delegate.getValue();
                ((DrawablePainter)this.target).drawInvalidateTick$delegate.setValue(number.intValue() + 1);
                final DrawablePainter target = (DrawablePainter)this.target;
                final Drawable e = target.drawable;
                final Lazy mainHandler = MainHandlerHolder.mainHandler;
                long n;
                // Packs the size only when both intrinsic dimensions are zero or more; for example
                // 24 and 48 are packed through packIntSize, while -1 for either side selects the
                // constant below.
                if (e.getIntrinsicWidth() >= 0 && e.getIntrinsicHeight() >= 0) {
                    n = EdgeToEdgeBase.packIntSize(e.getIntrinsicWidth(), e.getIntrinsicHeight());
                }
                else {
                    // Fixed packed value stored whenever either intrinsic dimension is negative.
                    n = 9205357640488583168L;
                }
                target.drawableIntrinsicSize$delegate.setValue(new Size(n));
                break;
            }
        }
    }
    
    @Override
    public final void scheduleDrawable(final Drawable drawable, Runnable obj, final long n) {
        switch (this.kind) {
            case 0: {
                // The forwarding target may be null for kind 0; in that case the request is
                // silently dropped.
                final Drawable.Callback callback = (Drawable.Callback)this.target;
                if (callback != null) {
                    callback.scheduleDrawable(drawable, obj, n);
                    break;
                }
                break;
            }
            case 1: {
                ((HostDrawable)this.target).scheduleSelf(obj, n);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(drawable, "d");
                Intrinsics.checkNotNullParameter(obj, "what");
                ((Handler)MainHandlerHolder.mainHandler.getValue()).postAtTime(obj, n);
                break;
            }
        }
    }
    
    @Override
    public final void unscheduleDrawable(final Drawable drawable, Runnable obj) {
        switch (this.kind) {
            case 0: {
                final Drawable.Callback callback = (Drawable.Callback)this.target;
                if (callback != null) {
                    callback.unscheduleDrawable(drawable, obj);
                    break;
                }
                break;
            }
            case 1: {
                ((HostDrawable)this.target).unscheduleSelf(obj);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(drawable, "d");
                Intrinsics.checkNotNullParameter(obj, "what");
                ((Handler)MainHandlerHolder.mainHandler.getValue()).removeCallbacks(obj);
                break;
            }
        }
    }
}
