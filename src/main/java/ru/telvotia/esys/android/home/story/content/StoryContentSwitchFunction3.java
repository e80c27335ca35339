/*
 * Adapts a StoryContentDelegate to a three-argument function. invoke casts its arguments to
 * ContentMeasureScope, ContentLayoutInfo and ComposerRef, in that order, and passes them with the
 * delegate to one of two StoryContentKt measure routines.
 */
package ru.telvotia.esys.android.home.story.content;

import kotlin.jvm.functions.Function3;

import layout.ContentLayoutInfo;
import layout.ContentMeasureScope;
import metrics.ComposerRef;

public final class StoryContentSwitchFunction3 implements Function3 {
    public final int kind;
    public final StoryContentDelegate delegate;

    public StoryContentSwitchFunction3(StoryContentDelegate storyContentDelegate, int kind) {
        this.kind = kind;
        this.delegate = storyContentDelegate;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object layoutInfo, Object ref) {
        ContentMeasureScope scope = (ContentMeasureScope) obj;
        ContentLayoutInfo info = (ContentLayoutInfo) layoutInfo;
        ComposerRef measurable = (ComposerRef) ref;
        // Kind 0 runs measureStoryLayout and any other kind runs measureFullSize. The argument
        // positions are fixed, so callers must supply scope, layout info and ref in that order or
        // the casts fail.
        switch (this.kind) {
            case 0:
                return StoryContentKt.measureStoryLayout(this.delegate, scope, info, measurable);
            default:
                return StoryContentKt.measureFullSize(this.delegate, scope, info, measurable);
        }
    }
}
