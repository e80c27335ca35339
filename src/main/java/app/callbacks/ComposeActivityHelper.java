/*
 * Puts a Compose UI tree into an activity's content frame. If the first child of
 * android.R.id.content is already a ComposeView, only its content is swapped. Otherwise a new
 * ComposeView is built and the activity is set as each missing owner on the decor view. The new
 * view is then installed as the content view.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlin.jvm.functions.Function2;

public abstract class ComposeActivityHelper {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, and this one instance
     * is shared by every call.
     */
    public static final ViewGroup.LayoutParams wrapContentLayoutParams = new ViewGroup.LayoutParams(-2, -2);

    public static void setContent(ComponentActivity hostActivity, Function2 content) {
        ViewGroup rootView = (ViewGroup) hostActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        View existingView = rootView.getChildAt(0);
        ComposeView composeView = existingView instanceof ComposeView ? (ComposeView) existingView : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            return;
        }
        ComposeView newComposeView = new ComposeView(hostActivity);
        newComposeView.setParentCompositionContext(null);
        newComposeView.setContent(content);

        // The decor view needs the owners that the composition looks up in the view tree.
        View decorView = hostActivity.getWindow().getDecorView();
        if (ViewTreeLifecycleOwner.get(decorView) == null) {
            ViewTreeLifecycleOwner.set(decorView, hostActivity);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            ViewTreeViewModelStoreOwner.set(decorView, hostActivity);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
            ViewTreeSavedStateRegistryOwner.set(decorView, hostActivity);
        }

        // The owners are put on the decor view before this call, so they are already present when
        // the ComposeView is attached and looks them up.
        hostActivity.setContentView(newComposeView, wrapContentLayoutParams);
    }
}
