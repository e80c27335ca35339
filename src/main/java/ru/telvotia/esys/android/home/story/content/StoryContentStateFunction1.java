/*
 * Binds one shared state object to a one-argument function whose kind code picks a StoryContentKt
 * handler. Each call passes the stored state plus the cast argument, so all three handlers work on
 * the same state instance.
 */
package ru.telvotia.esys.android.home.story.content;

import androidx.compose.runtime.n1_2;
import androidx.media3.ui.PlayerView;

import graphics.ActionEvent;

import kotlin.jvm.functions.Function1;

public final class StoryContentStateFunction1 implements Function1 {
    public final int kind;
    public final n1_2 state;

    public StoryContentStateFunction1(n1_2 mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 expect an ActionEvent, and any other kind expects a PlayerView.
        switch (this.kind) {
            case 0:
                return StoryContentKt.applyLayerStart(this.state, (ActionEvent) obj);
            case 1:
                return StoryContentKt.applyLayerEnd(this.state, (ActionEvent) obj);
            default:
                return StoryContentKt.updatePlayerView(this.state, (PlayerView) obj);
        }
    }
}
