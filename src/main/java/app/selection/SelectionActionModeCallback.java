/*
 * Adapts Android's floating ActionMode callbacks to SelectionActionModeHelper. Create, prepare and
 * click go to the helper's menu methods, destroy runs the helper's dismiss action, and
 * content-rect requests copy the helper's Compose rect.
 */
package app.selection;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;


import kotlin.jvm.functions.Function0;

public final class SelectionActionModeCallback extends ActionMode.Callback2 {
    public final SelectionActionModeHelper helper;

    public SelectionActionModeCallback(SelectionActionModeHelper helper) {
        this.helper = helper;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return this.helper.onMenuItemSelected(mode, item);
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        this.helper.populateMenu(mode, menu);
        // Always returns true so the mode starts; populateMenu throws on a null mode or menu
        // instead of declining.
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        Function0 onDismiss = this.helper.onDismiss;
        if (onDismiss != null) {
            onDismiss.invoke();
        }
    }

    @Override
    public final void onGetContentRect(ActionMode mode, View view, Rect rect) {
        androidx.compose.ui.geometry.Rect contentRect = this.helper.contentRect;
        if (rect != null) {
            // The casts truncate toward zero, so a left of 10.7 becomes 10 and -0.5 becomes 0; a
            // null rect is ignored.
            rect.set((int) contentRect.getLeft(), (int) contentRect.getTop(), (int) contentRect.getRight(), (int) contentRect.getBottom());
        }
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return this.helper.refreshMenu(mode, menu);
    }
}
