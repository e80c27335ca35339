/*
 * Stores the arguments of four composables in shared fields, so one Function2 class can call any
 * of them again with a Composer and a changed-flags int. Each constructor puts different types
 * into the same fields. The two fixed constructors set kind to 1 for the bottom navigation action
 * or to 0 for the transparent button. The story constructor takes kind from its caller to choose
 * image content (2) or video content (any other value). invoke casts every field back to the type
 * its constructor stored, so kind and field contents must match or a cast fails.
 */
package ru.telvotia.esys.android.common.button;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n1_2;

import e1.v_2;

import kn.b_2;
import kn.e_2;
import kn.g_2;

import kotlin.jvm.functions.Function2;

import ru.telvotia.esys.android.core.content.toggable.BottomNavBarActionDelegate;
import ru.telvotia.esys.android.core.content.toggable.BottomNavBarActionKt;
import ru.telvotia.esys.android.home.story.content.StoryContentDelegate;
import ru.telvotia.esys.android.home.story.content.StoryContentKt;

import x0.q_2;

public final class ButtonSlotDispatcher implements Function2 {
    /**
     * Holds a BottomNavBarActionDelegate, a v_2 colour or the story b_2 content, depending on
     * which constructor ran.
     */
    public final Object action;
    public final Object delegate;
    public final int height;
    public final int kind;
    /**
     * Holds a String for the button kinds and a StoryContentDelegate for the story kinds.
     */
    public final Object label;
    public final int labelRes;
    /**
     * Holds a q_2 modifier for the button kinds and the second n1_2 state for the story kinds.
     */
    public final Object modifier;
    public final int width;

    /**
     * kind is fixed at 1. The layout scope goes into delegate and the navigation delegate goes
     * into action, where branch 1 reads them back.
     */
    public ButtonSlotDispatcher(b2_2 layoutScope, int labelRes, String label, BottomNavBarActionDelegate navDelegate, q_2 modifier, int width, int height) {
        this.kind = 1;
        this.delegate = layoutScope;
        this.labelRes = labelRes;
        this.label = label;
        this.action = navDelegate;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
    }

    /**
     * kind is fixed at 0, and the colour is stored in action for branch 0 to cast back to v_2.
     */
    public ButtonSlotDispatcher(String label, int labelRes, ButtonDelegate buttonDelegate, q_2 modifier, v_2 color, int width, int height) {
        this.kind = 0;
        this.label = label;
        this.labelRes = labelRes;
        this.delegate = buttonDelegate;
        this.modifier = modifier;
        this.action = color;
        this.width = width;
        this.height = height;
    }

    /**
     * kind must be 2 or another value that is neither 0 nor 1, because branches 0 and 1 would cast
     * these story objects to button types.
     */
    public ButtonSlotDispatcher(StoryContentDelegate storyDelegate, n1_2 firstState, int labelRes, int width, n1_2 secondState, b_2 content, int height, int kind) {
        this.kind = kind;
        this.label = storyDelegate;
        this.delegate = firstState;
        this.labelRes = labelRes;
        this.width = width;
        this.modifier = secondState;
        this.action = content;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object action = this.action;
        Object modifier = this.modifier;
        Object delegate = this.delegate;
        Object label = this.label;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                return TransparentButtonKt.TransparentButtonWithId$lambda$2((String) label, this.labelRes, (ButtonDelegate) delegate, (q_2) modifier, (v_2) action, this.width, this.height, composer, (Integer) changedArg);
            case 1:
                return BottomNavBarActionKt.BottomNavBarAction$lambda$0((b2_2) delegate, this.labelRes, (String) label, (BottomNavBarActionDelegate) action, (q_2) modifier, this.width, this.height, composer, (Integer) changedArg);
            case 2:
                // The story content stored as b_2 is cast to e_2 here and to g_2 in the video
                // branch. labelRes and width carry the story constructor's third and fourth
                // arguments in that order.
                return StoryContentKt.ImageContent$lambda$2((StoryContentDelegate) label, (n1_2) delegate, this.labelRes, this.width, (n1_2) modifier, (e_2) action, this.height, composer, (Integer) changedArg);
            default:
                return StoryContentKt.VideoContent$lambda$5$lambda$4((StoryContentDelegate) label, (n1_2) delegate, this.labelRes, this.width, (n1_2) modifier, (g_2) action, this.height, composer, (Integer) changedArg);
        }
    }
}
