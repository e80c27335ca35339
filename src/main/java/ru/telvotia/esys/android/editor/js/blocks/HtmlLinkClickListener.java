/*
 * Keeps no state and passes every click event unchanged to HtmlTextKt.onLinkClick.
 */
package ru.telvotia.esys.android.editor.js.blocks;

import e2.ClickEvent;
import e2.ClickListener;

public final class HtmlLinkClickListener implements ClickListener {
    @Override
    public final void onClick(ClickEvent clickEvent) {
        HtmlTextKt.onLinkClick(clickEvent);
    }
}
