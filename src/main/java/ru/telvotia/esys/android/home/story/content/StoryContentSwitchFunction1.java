/*
 * Turns a ContentScope into a one-argument function over ContentEvent values. invoke casts the
 * argument and hands it, with the stored scope, to one of three placement helpers in
 * StoryContentKt picked by the kind code.
 */
package ru.telvotia.esys.android.home.story.content;

import kotlin.jvm.functions.Function1;

import layout.ContentScope;
import layout.ContentEvent;

public final class StoryContentSwitchFunction1 implements Function1 {
    public final int kind;
    public final ContentScope host;

    public StoryContentSwitchFunction1(ContentScope contentScope, int kind) {
        this.kind = kind;
        this.host = contentScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ContentEvent it = (ContentEvent) obj;
        // Every kind other than 0 and 1 lands on placeAtOrigin.
        switch (this.kind) {
            case 0:
                return StoryContentKt.placeMeasurable(this.host, it);
            case 1:
                return StoryContentKt.placeAtOriginScaled(this.host, it);
            default:
                return StoryContentKt.placeAtOrigin(this.host, it);
        }
    }
}
