/*
 * Single-argument callback that ties a WebContentDelegate to either creating a WebView from a
 * Context or updating an existing WebView, chosen by the selector.
 */
package ru.telvotia.esys.android.common.web;

import android.content.Context;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

public final class WebContentLambda implements Function1 {
    public final WebContentDelegate delegate;
    public final int selector;

    public WebContentLambda(WebContentDelegate webContentDelegate, int selector) {
        this.selector = selector;
        this.delegate = webContentDelegate;
    }

    @Override
    public final Object invoke(Object value) {
        int selector = this.selector;
        WebContentDelegate webContentDelegate = this.delegate;
        // The expected argument type depends on the selector: a Context for 0 and a WebView
        // otherwise; a mismatch throws ClassCastException.
        switch (selector) {
            case 0:
                return WebContentKt.createWebView(webContentDelegate, (Context) value);
            default:
                return WebContentKt.updateWebView(webContentDelegate, (WebView) value);
        }
    }
}
