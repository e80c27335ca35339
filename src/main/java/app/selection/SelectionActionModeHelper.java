/*
 * Keeps the floating selection menu in step with which of the copy, paste, cut and select-all
 * actions are set. populateMenu adds an item for each non-null action, refreshMenu adds or removes
 * items as actions change, and onMenuItemSelected runs the matching action and finishes the mode.
 * Each menu item id is the action number minus one.
 */
package app.selection;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.compose.ui.geometry.Rect;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionActionModeHelper {

    /**
     * Starts as the zero rect and is read by the callback when the system asks where the selection
     * is.
     */
    public Rect contentRect;

    public Function0 onCopy;

    public Function0 onCut;

    public final Function0 onDismiss;

    public Function0 onPaste;

    public Function0 onSelectAll;

    /**
     * Every action starts null, so the menu stays empty until callers set them.
     */
    public SelectionActionModeHelper(Function0 onDismiss) {
        Rect zero = Rect.Companion.getZero();
        this.onDismiss = onDismiss;
        this.contentRect = zero;
        this.onCopy = null;
        this.onPaste = null;
        this.onCut = null;
        this.onSelectAll = null;
    }

    /**
     * itemId runs from 1 to 4 for copy, paste, cut and select all; any other value throws
     * NoWhenBranchMatchedException.
     */
    public static void addMenuItem(Menu menu, int itemId) {
        int title;
        switch (itemId) {
            case 1:
                title = android.R.string.copy;
                break;
            case 2:
                title = android.R.string.paste;
                break;
            case 3:
                title = android.R.string.cut;
                break;
            case 4:
                title = android.R.string.selectAll;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The item uses itemId - 1 as both its id and its order, so paste (2) becomes id 1 and
        // sorts second.
        int ordinal = itemId - 1;
        MenuItem menuItem = menu.add(0, ordinal, ordinal, title);
        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
        menuItem.setShowAsAction(1);
    }

    /**
     * Adds the item when action is set and the item is missing, removes it when action is null and
     * the item is present, and otherwise leaves the menu as it is.
     */
    public static void updateMenuItem(Menu menu, int itemId, Function0 action) {
        if (action != null) {
            int ordinal = itemId - 1;
            if (menu.findItem(ordinal) == null) {
                addMenuItem(menu, itemId);
                return;
            }
        }
        if (action == null) {
            int ordinal = itemId - 1;
            if (menu.findItem(ordinal) != null) {
                menu.removeItem(itemId - 1);
            }
        }
    }

    public final boolean onMenuItemSelected(ActionMode mode, MenuItem item) {
        Intrinsics.checkNotNull(item);
        int itemId = item.getItemId();
        // Ids 0 to 3 match the ids that addMenuItem assigns. A matched id finishes the mode even
        // if its action is now null, while any other id returns false and leaves the mode open.
        if (itemId == 0) {
            Function0 action = this.onCopy;
            if (action != null) {
                action.invoke();
            }
        } else if (itemId == 1) {
            Function0 action = this.onPaste;
            if (action != null) {
                action.invoke();
            }
        } else if (itemId == 2) {
            Function0 action = this.onCut;
            if (action != null) {
                action.invoke();
            }
        } else {
            if (itemId != 3) {
                return false;
            }
            Function0 action = this.onSelectAll;
            if (action != null) {
                action.invoke();
            }
        }
        if (mode != null) {
            mode.finish();
        }
        return true;
    }

    public final void populateMenu(ActionMode mode, Menu menu) {
        if (menu == null) {
            throw new IllegalArgumentException("onCreateActionMode requires a non-null menu".toString());
        }
        if (mode == null) {
            throw new IllegalArgumentException("onCreateActionMode requires a non-null mode".toString());
        }
        if (this.onCopy != null) {
            addMenuItem(menu, 1);
        }
        if (this.onPaste != null) {
            addMenuItem(menu, 2);
        }
        if (this.onCut != null) {
            addMenuItem(menu, 3);
        }
        if (this.onSelectAll != null) {
            addMenuItem(menu, 4);
        }
    }

    public final boolean refreshMenu(ActionMode mode, Menu menu) {
        // Returns false without touching the menu when either argument is null.
        if (mode == null || menu == null) {
            return false;
        }
        updateMenuItem(menu, 1, this.onCopy);
        updateMenuItem(menu, 2, this.onPaste);
        updateMenuItem(menu, 3, this.onCut);
        updateMenuItem(menu, 4, this.onSelectAll);
        return true;
    }
}
