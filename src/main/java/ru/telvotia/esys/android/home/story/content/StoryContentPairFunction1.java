/*
 * Wraps a fixed target and a kind code as a one-argument function. invoke casts the stored target
 * and the incoming argument to the types the chosen StoryContentKt handler expects, and returns
 * that handler's result.
 */
package ru.telvotia.esys.android.home.story.content;

import androidx.compose.runtime.r0_2;
import androidx.media3.exoplayer.q_2;

import graphics.StoryPlaybackState;

import drawing.ComposeDrawing;

import kotlin.jvm.functions.Function1;

public final class StoryContentPairFunction1 implements Function1 {
    public final int kind;
    public final Object target;

    public StoryContentPairFunction1(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 goes to disposePlayerEffect and any other kind to drawLightOutline. A target that
        // doesn't match its kind fails with ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                return StoryContentKt.disposePlayerEffect((q_2) this.target, (r0_2) obj);
            default:
                return StoryContentKt.drawLightOutline((StoryPlaybackState) this.target, (ComposeDrawing) obj);
        }
    }
}
