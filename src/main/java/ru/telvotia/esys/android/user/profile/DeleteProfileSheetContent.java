/*
 * Two-argument lambda that calls one of two delete-profile bottom-sheet composables. It supplies
 * the captured layout value and three integers, then the Composer and Integer given at call time,
 * and id 0 picks the confirmation sheet while any other id picks the select-reason sheet.
 */
package ru.telvotia.esys.android.user.profile;

import androidx.compose.foundation.layout.f0_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DeleteProfileSheetContent implements Function2 {
    public final int id;
    public final f0_2 layout;
    public final int value;
    public final int changed;
    public final int defaults;

    /**
     * The id comes last here, but it is stored first and only steers the switch, never reaching
     * the callees.
     */
    public DeleteProfileSheetContent(f0_2 layout, int value, int changed, int defaults, int id) {
        this.id = id;
        this.layout = layout;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // The first argument must be a Composer and the second an Integer, or the casts
                // fail. The captured fields go out in the order value, changed, defaults.
                return DeleteProfileConfirmationBottomSheetContentKt.renderBottomSheetContent(this.layout, this.value, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            default:
                return DeleteProfileSelectReasonBottomSheetContentKt.recomposeBottomSheetContent(this.layout, this.value, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
        }
    }
}
