/*
 * Captures the arguments of one of two composable-style functions, the error content or the user
 * profile list item button, and replays them when invoked with a Composer and an Integer. Which
 * constructor is used fixes the variant, and the shared Object fields hold differently typed
 * values per variant. The invoke method casts these fields back to the types the matching
 * constructor stored.
 */
package ru.telvotia.esys.android.core.content.common;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.telvotia.esys.android.common.button.ButtonDelegate;
import ru.telvotia.esys.android.user.profile.UserProfileScreenKt;

import x0.q_2;

public final class ErrorOrProfileContentLambda implements Function2 {
    // 0 restarts the error content, 1 the profile list item
    public final int variant;
    public final String text;
    public final q_2 modifier;
    public final int number;
    /**
     * In variant 0 this holds a String; in variant 1 a Function0. The cast in invoke relies on the
     * constructor having set the matching variant.
     */
    public final Object primary;
    /**
     * Same dual use as primary: a String for variant 0, a Function0 for variant 1.
     */
    public final Object secondary;
    /**
     * A ButtonDelegate for variant 0, a Function0 for variant 1.
     */
    public final Object action;
    public final int changed;
    public final int defaults;

    /**
     * Sets variant 0. Fields are filled in the order ErrorContentKt.invokeErrorContent expects,
     * with text first and modifier second.
     */
    public ErrorOrProfileContentLambda(String text, q_2 modifier, int number, String primary, String secondary, ButtonDelegate button, int changed, int defaults) {
        this.variant = 0;
        this.text = text;
        this.modifier = modifier;
        this.number = number;
        this.primary = primary;
        this.secondary = secondary;
        this.action = button;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Sets variant 1. Unlike the other constructor, modifier comes before text here, matching the
     * argument order of UserProfileScreenKt.invokeListItemButton.
     */
    public ErrorOrProfileContentLambda(q_2 modifier, String text, Function0 primary, int number, Function0 secondary, Function0 action, int changed, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.text = text;
        this.primary = primary;
        this.number = number;
        this.secondary = secondary;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.variant) {
            case 0:
                return ErrorContentKt.invokeErrorContent(this.text, this.modifier, this.number, (String) this.primary, (String) this.secondary, (ButtonDelegate) this.action, this.changed, this.defaults, (Composer) composer, (Integer) flags);
            default:
                // Reached for every variant except 0. Because only the two constructors set
                // variant, the Function0 casts match what was stored.
                return UserProfileScreenKt.invokeListItemButton(this.modifier, this.text, (Function0) this.primary, this.number, (Function0) this.secondary, (Function0) this.action, this.changed, this.defaults, (Composer) composer, (Integer) flags);
        }
    }
}
