/*
 * Captures the application context of a drawable callback's view, along with a map supplied by the
 * caller.
 */
package app.ui2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class ViewContextHolder {
    public static final Object lock = new Object();

    public final String tag;
    public final Context appContext;
    public final Map extras;


    public ViewContextHolder(final Drawable.Callback view, final Map extras) {
        this.tag = null;
        if (!TextUtils.isEmpty((String) null)) {
            throw null;
        }
        this.extras = extras;
        // Only a View has a context to take; any other callback leaves appContext null, so readers
        // must check it.
        if (view instanceof View) {
            this.appContext = ((View) view).getContext().getApplicationContext();
        } else {
            this.appContext = null;
        }
    }
}
