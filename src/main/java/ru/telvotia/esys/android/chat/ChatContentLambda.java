/*
 * Replays four composables that share one argument shape through Function2: an int, a v3_2, a
 * ChartLayoutParams and int flags. Each can then be called again with a fresh Composer and
 * Integer. Three constructors fill the same fields. Two of them fix kind by their parameter order,
 * 3 and 2, and the third takes kind explicitly.
 */
package ru.telvotia.esys.android.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v3_2;

import kotlin.jvm.functions.Function2;

import ru.telvotia.esys.android.chat.view.ProgressIndicatorKt;
import ru.telvotia.esys.android.core.content.toggable.appSwitch.AppSwitchKt;
import ru.telvotia.esys.android.home.story.content.StoryContentKt;

import app.errorcontext.ChartLayoutParams;

public final class ChatContentLambda implements Function2 {

    public final ChartLayoutParams modifier;
    public final v3_2 scrollState;
    public final int index;
    /**
     * Kind 0 goes to the chat top bar, 1 to the progress indicator, 2 to the app switch, and any
     * other value to story content.
     */
    public final int kind;
    public final int flags;

    /**
     * Putting the int first selects kind 3, which falls to the default branch and calls
     * restartStoryContent.
     */
    public ChatContentLambda(int index, v3_2 scrollState, ChartLayoutParams modifier, int flags) {
        this.kind = 3;
        this.index = index;
        this.scrollState = scrollState;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * Putting the int after the state and modifier selects kind 2, the app switch.
     */
    public ChatContentLambda(v3_2 scrollState, ChartLayoutParams modifier, int index, int flags) {
        this.kind = 2;
        this.scrollState = scrollState;
        this.modifier = modifier;
        this.index = index;
        this.flags = flags;
    }

    /**
     * The only constructor that can produce kind 0 or 1. Any ordinal other than 0, 1 or 2 ends up
     * in the story-content branch.
     */
    public ChatContentLambda(ChartLayoutParams modifier, v3_2 scrollState, int index, int flags, int ordinal) {
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.index = index;
        this.flags = flags;
        this.kind = ordinal;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) arg1;
                // This local flags shadows the field. The call passes this.flags as the captured
                // value and the local as the Integer supplied at invoke time.
                Integer flags = (Integer) arg2;
                return ChatScreenKt.invokeTopAppBar(index, scrollState, modifier, this.flags, composer, flags);
            case 1:
                return ProgressIndicatorKt.restartProgressIndicator(index, scrollState, modifier, this.flags, (Composer) arg1, (Integer) arg2);
            case 2:
                return AppSwitchKt.restartAppSwitch(index, scrollState, modifier, this.flags, (Composer) arg1, (Integer) arg2);
            default:
                return StoryContentKt.restartStoryContent(index, scrollState, modifier, this.flags, (Composer) arg1, (Integer) arg2);
        }
    }
}
