/*
 * Adapts a StoryContentDelegate to a one-argument function: a kind code fixed at construction
 * picks one of four handlers, and each invoke casts its argument to ActionEvent and passes it,
 * with the delegate, to that handler.
 */
package ru.telvotia.esys.android.home.story.content;

import graphics.ActionEvent;

import kotlin.jvm.functions.Function1;

public final class StoryContentDelegateFunction1 implements Function1 {
    public final int kind;
    public final StoryContentDelegate delegate;

    public StoryContentDelegateFunction1(StoryContentDelegate storyContentDelegate, int kind) {
        this.kind = kind;
        this.delegate = storyContentDelegate;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ActionEvent it = (ActionEvent) obj;
        // Kinds 0 to 2 each pick their own handler, and every other value falls to
        // applyStoryScaleAlpha. So kind 3 and kind 7 behave the same.
        switch (this.kind) {
            case 0:
                return StoryContentKt$StoryContent$2$9$2$4.applyPreviewGraphicsLayer(this.delegate, it);
            case 1:
                return StoryContentKt.applyScrimAlpha(this.delegate, it);
            case 2:
                return StoryContentKt.applyStoryTransform(this.delegate, it);
            default:
                return StoryContentKt.applyStoryScaleAlpha(this.delegate, it);
        }
    }
}
