/*
 * Styles a host activity's system bars. It creates a new applier chosen by SDK level and calls
 * applyStyles with the decor view, with both bars marked dark. It then calls applyCutoutMode on
 * the same activity's window.
 */
package app.ui.compat;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import runtime.Intrinsics;

public abstract class SystemBarUtils {
    /**
     * White at alpha 230 of 255, about 90 percent opaque.
     */
    private static final int DEFAULT_LIGHT_SCRIM = Color.argb(230, 255, 255, 255);
    /**
     * Dark grey with each color channel at 27, at alpha 128 of 255, about half opaque.
     */
    private static final int DEFAULT_DARK_SCRIM = Color.argb(128, 27, 27, 27);

    public static final void applySystemBarStyles(HostActivity hostActivity, SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle) {
        Intrinsics.checkNotNullParameter(hostActivity, "<this>");
        View view = hostActivity.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(view, "window.decorView");
        Intrinsics.checkNotNullExpressionValue(view.getResources(), "view.resources");
        // Both bars are always treated as dark.
        boolean statusBarIsDark = Boolean.TRUE;
        Intrinsics.checkNotNullExpressionValue(view.getResources(), "view.resources");
        boolean navigationBarIsDark = Boolean.TRUE;
        // Levels are checked from the highest down. For example, SDK 29 gets
        // Api29SystemBarStyleApplier, SDK 28 gets the cutout variant, and SDK 27 or lower gets the
        // base applier.
        SystemBarStyleApplier systemBarStyleApplier = Build.VERSION.SDK_INT >= 30 ? new Api30SystemBarStyleApplier() : Build.VERSION.SDK_INT >= 29 ? new Api29SystemBarStyleApplier() : Build.VERSION.SDK_INT >= 28 ? new CutoutSystemBarStyleApplier() : new SystemBarStyleApplier();
        Window window = hostActivity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        systemBarStyleApplier.applyStyles(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        Window window2 = hostActivity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window2, "window");
        // Runs after applyStyles; on the cutout variant, this writes the cutout mode into the
        // window's layout attributes.
        systemBarStyleApplier.applyCutoutMode(window2);
    }
}
