/*
 * Extends the base system bar applier so that its cutout step passes the window's layout
 * attributes to CutoutModeHelper.apply.
 */
package app.ui.compat;

import android.view.Window;

import cutout.CutoutModeHelper;
import runtime.Intrinsics;

public class CutoutSystemBarStyleApplier extends SystemBarStyleApplier {
    @Override
    public void applyCutoutMode(Window window) {
        Intrinsics.checkNotNullParameter(window, "window");
        CutoutModeHelper.apply(window.getAttributes());
    }
}
