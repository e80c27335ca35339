/*
 * Applies a pair of status-bar and navigation-bar styles to a window. Content is laid out behind
 * the bars, each bar gets its style's dark or light scrim color, and the icon appearance is set
 * through an insets controller chosen by API level. CutoutSystemBarStyleApplier inherits this
 * method and overrides only the cutout step, and SystemBarUtils calls applyStyles before
 * applyCutoutMode.
 */
package app.ui.compat;

import android.os.Build;
import android.view.View;
import android.view.Window;

import edgetoedge.EdgeToEdgeBase;
import insets.InsetsController;
import insetsimpl.InsetsControllerImpl;
import insetsimpl.InsetsControllerImpl30;
import runtime.Intrinsics;
import viewhelpers.ViewInsetsHelper;

public class SystemBarStyleApplier extends EdgeToEdgeBase {
    public void applyStyles(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        Intrinsics.checkNotNullParameter(statusBarStyle, "statusBarStyle");
        Intrinsics.checkNotNullParameter(navigationBarStyle, "navigationBarStyle");
        Intrinsics.checkNotNullParameter(window, "window");
        Intrinsics.checkNotNullParameter(view, "view");
        // Passing false lets the window's content extend under the status and navigation bars,
        // which is why the bar colors set below act as scrims over that content.
        EdgeToEdgeBase.setDecorFitsSystemWindows(window, false);
        // Each bar's flag picks its scrim: true selects darkScrim and false selects lightScrim.
        window.setStatusBarColor(statusBarIsDark ? statusBarStyle.darkScrim : statusBarStyle.lightScrim);
        window.setNavigationBarColor(navigationBarIsDark ? navigationBarStyle.darkScrim : navigationBarStyle.lightScrim);
        ViewInsetsHelper viewController = new ViewInsetsHelper(view);
        InsetsController insetsController;
        if (Build.VERSION.SDK_INT >= 30) {
            // On API 30 and above, the window's platform insets controller is wrapped and the
            // window is set on the field after construction. Older versions get the implementation
            // built from the window itself.
            InsetsControllerImpl30 insetsControllerImpl30 = new InsetsControllerImpl30(window.getInsetsController(), viewController);
            insetsControllerImpl30.window = window;
            insetsController = insetsControllerImpl30;
        } else {
            insetsController = new InsetsControllerImpl(window, viewController);
        }
        // A light bar appearance means dark icons, so the flags are inverted: a dark bar, such as
        // the ones SystemBarUtils always passes, gets light icons.
        insetsController.setLightStatusBars(!statusBarIsDark);
        insetsController.setLightNavigationBars(!navigationBarIsDark);
    }
}
