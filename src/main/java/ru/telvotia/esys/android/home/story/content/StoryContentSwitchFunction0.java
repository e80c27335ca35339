/*
 * Exposes a StoryContentDelegate as a no-argument function that returns the result of one of two
 * checks, chosen once by the kind code given at construction.
 */
package ru.telvotia.esys.android.home.story.content;

import kotlin.jvm.functions.Function0;

public final class StoryContentSwitchFunction0 implements Function0 {
    public final int kind;
    public final StoryContentDelegate delegate;

    public StoryContentSwitchFunction0(StoryContentDelegate storyContentDelegate, int kind) {
        this.kind = kind;
        this.delegate = storyContentDelegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only kind 0 reaches hasCurrentStoryId, and every other value calls isPreviewVisible.
        switch (this.kind) {
            case 0:
                return StoryContentDelegate.hasCurrentStoryId(this.delegate);
            default:
                return StoryContentKt.isPreviewVisible(this.delegate);
        }
    }
}
