/*
 * Either forwards a click to the held delegate or picks the drawable resource for a visibility
 * toggle from the delegate's current state.
 */
package ru.telvotia.esys.android.common.image;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.telvotia.esys.android.common.R;

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate;

// switchIndex selects the clickable icon (0) or the visibility icon (otherwise)
public final class ClickableOrVisibilityIconSupplier implements Function0 {
    public final int switchIndex;
    /**
     * Declared as ClickableDelegate, but any non-zero index casts it to VisibilityIconDelegate, so
     * that case needs a delegate of that type or invoke throws ClassCastException.
     */
    public final ClickableDelegate clickable;

    public ClickableOrVisibilityIconSupplier(ClickableDelegate clickable, int switchIndex) {
        this.switchIndex = switchIndex;
        this.clickable = clickable;
    }

    @Override
    public final Object invoke() {
        ClickableDelegate delegate = this.clickable;
        switch (this.switchIndex) {
            case 0:
                delegate.onClick(); return Unit.INSTANCE;
            default:
                // Returns ic_visibility while the content is visible and ic_visibility_off
                // otherwise, as an Integer resource id.
                return ((VisibilityIconDelegate) delegate).getContentVisible() ? R.drawable.ic_visibility : R.drawable.ic_visibility_off;
        }
    }
}
