/*
 * An abstract Drawable that passes nearly every drawing, state, size, tint and visibility call
 * through to one inner drawable fixed at construction. It also registers itself as that inner
 * drawable's callback, so invalidate and schedule requests from the inner drawable are re-issued
 * as its own and reach whoever hosts the wrapper. Subclasses can override draw, the intrinsic
 * sizes, the hotspot methods and setVisible; the rest are final. Most methods use the inner
 * drawable with no null check, so wrapping null throws NullPointerException on the first forwarded
 * call.
 */
package drawable.wrap;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public abstract class DrawableWrapper extends Drawable implements Drawable.Callback
{
    /**
     * The wrapped drawable. This wrapper stays its callback, and all forwarding methods below read
     * it.
     */
    public final Drawable drawable;
    
    public DrawableWrapper(final Drawable drawable) {
        super();
        // Detach this callback from any previously wrapped drawable before wrapping the new one.
        final Drawable previous = ((DrawableWrapper)this).drawable;
        if (previous != null) {
            previous.setCallback(null);
        }
        this.drawable = drawable;
        if (drawable != null) {
            // After this, the inner drawable's invalidateSelf and scheduleSelf calls arrive at
            // this wrapper's invalidateDrawable, scheduleDrawable and unscheduleDrawable.
            drawable.setCallback(this);
        }
    }
    
    @Override
    public void draw(final Canvas canvas) {
        // Draws the inner drawable unchanged, within the bounds kept in step by onBoundsChange.
        this.drawable.draw(canvas);
    }
    
    @Override
    public final int getChangingConfigurations() {
        return this.drawable.getChangingConfigurations();
    }
    
    @Override
    public final Drawable getCurrent() {
        return this.drawable.getCurrent();
    }
    
    @Override
    public int getIntrinsicHeight() {
        return this.drawable.getIntrinsicHeight();
    }
    
    @Override
    public int getIntrinsicWidth() {
        return this.drawable.getIntrinsicWidth();
    }
    
    @Override
    public final int getMinimumHeight() {
        return this.drawable.getMinimumHeight();
    }
    
    @Override
    public final int getMinimumWidth() {
        return this.drawable.getMinimumWidth();
    }
    
    @Override
    public final int getOpacity() {
        return this.drawable.getOpacity();
    }
    
    @Override
    public final boolean getPadding(final Rect rect) {
        return this.drawable.getPadding(rect);
    }
    
    @Override
    public final int[] getState() {
        return this.drawable.getState();
    }
    
    @Override
    public final Region getTransparentRegion() {
        return this.drawable.getTransparentRegion();
    }
    
    @Override
    public final void invalidateDrawable(final Drawable drawable) {
        // Ignores which drawable asked and invalidates the wrapper instead, so a change inside the
        // inner drawable causes a redraw one level up.
        invalidateSelf();
    }
    
    @Override
    public final boolean isAutoMirrored() {
        return this.drawable.isAutoMirrored();
    }
    
    @Override
    public final boolean isStateful() {
        return this.drawable.isStateful();
    }
    
    @Override
    public final void jumpToCurrentState() {
        this.drawable.jumpToCurrentState();
    }
    
    @Override
    public final void onBoundsChange(final Rect bounds) {
        // Drawable.setBounds calls this when the wrapper's bounds change; copying them keeps the
        // inner drawable the same size and position as the wrapper.
        this.drawable.setBounds(bounds);
    }
    
    @Override
    public final boolean onLevelChange(final int level) {
        // Returns the inner result, which Drawable.setLevel uses to decide whether to invalidate
        // the wrapper.
        return this.drawable.setLevel(level);
    }
    
    @Override
    public final void scheduleDrawable(final Drawable drawable, final Runnable runnable, final long n) {
        // Re-schedules through the wrapper's own callback, so timing requests from the inner
        // drawable reach the host.
        scheduleSelf(runnable, n);
    }
    
    @Override
    public final void setAlpha(final int alpha) {
        this.drawable.setAlpha(alpha);
    }
    
    @Override
    public final void setAutoMirrored(final boolean autoMirrored) {
        this.drawable.setAutoMirrored(autoMirrored);
    }
    
    @Override
    public final void setChangingConfigurations(final int changingConfigurations) {
        this.drawable.setChangingConfigurations(changingConfigurations);
    }
    
    @Override
    public final void setColorFilter(final ColorFilter colorFilter) {
        this.drawable.setColorFilter(colorFilter);
    }
    
    @Override
    public final void setDither(final boolean dither) {
        this.drawable.setDither(dither);
    }
    
    @Override
    public final void setFilterBitmap(final boolean filterBitmap) {
        this.drawable.setFilterBitmap(filterBitmap);
    }
    
    @Override
    public void setHotspot(final float n, final float n2) {
        // DrawableCompat handles platform levels where hotspots are not supported.
        DrawableCompat.setHotspot(this.drawable, n, n2);
    }
    
    @Override
    public void setHotspotBounds(final int n, final int n2, final int n3, final int n4) {
        DrawableCompat.setHotspotBounds(this.drawable, n, n2, n3, n4);
    }
    
    @Override
    public final void setTint(final int tint) {
        DrawableCompat.setTint(this.drawable, tint);
    }
    
    @Override
    public final void setTintList(final ColorStateList list) {
        DrawableCompat.setTintList(this.drawable, list);
    }
    
    @Override
    public final void setTintMode(final PorterDuff.Mode tintMode) {
        DrawableCompat.setTintMode(this.drawable, tintMode);
    }
    
    @Override
    public boolean setVisible(final boolean b, final boolean b2) {
        // Uses the non-short-circuit | so both the wrapper and the inner drawable get updated; the
        // result is true if either changed, for example false | true gives true.
        return super.setVisible(b, b2) | this.drawable.setVisible(b, b2);
    }
    
    @Override
    public final void unscheduleDrawable(final Drawable drawable, final Runnable runnable) {
        // Cancels through the wrapper's own callback, matching scheduleDrawable above.
        unscheduleSelf(runnable);
    }
}
