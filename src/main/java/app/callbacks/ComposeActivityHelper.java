package app.callbacks;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.m1_2;

import common.BuildersKt;

import io.ktor.utils.io.d0_2;

import kotlin.jvm.functions.Function2;

import platform.ComposeHostView;

import sequences.SequenceFactory;
import sequences.SequenceUtils;

import app.ui.compat.HostActivity;

import app.holder2.ComposeStateUtilsKt;

public abstract class ComposeActivityHelper {
    /**
     * -2 is WRAP_CONTENT for both width and height.
     */
    public static final ViewGroup.LayoutParams wrapContentLayoutParams = new ViewGroup.LayoutParams(-2, -2);

    public static void setContent(HostActivity hostActivity, Function2 content) {
        ViewGroup rootView = (ViewGroup) hostActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Only the first child of the content view is checked for an existing host to reuse.
        View existingView = rootView.getChildAt(0);
        ComposeHostView composeView = existingView instanceof ComposeHostView ? (ComposeHostView) existingView : null;
        // Reusing the host replaces its content and skips owner setup and setContentView entirely.
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            return;
        }
        ComposeHostView newComposeView = new ComposeHostView(hostActivity);
        newComposeView.setParentCompositionContext(null);
        newComposeView.setContent(content);

        // The decor view needs the owners that the composition looks up in the view tree.
        View decorView = hostActivity.getWindow().getDecorView();
        // Each owner is attached only when the tree has none, so owners that are already set are
        // kept.
        if (d0_2.h0(decorView) == null) {
            d0_2.R1(decorView, hostActivity);
        }
        if (SequenceUtils.firstOrNull(SequenceUtils.mapNotNull(SequenceFactory.generate(m1_2.h, decorView), m1_2.i)) == null) {
            BuildersKt.setStoreOwner(decorView, hostActivity);
        }
        if (ComposeStateUtilsKt.findRegistryOwner(decorView) == null) {
            ComposeStateUtilsKt.setRegistryOwner(decorView, hostActivity);
        }

        hostActivity.setContentView(newComposeView, wrapContentLayoutParams);
    }
}
