/*
 * Captures every argument of the loading lazy column, including its delegate, layout settings,
 * item decorator, texts, item content and three int values, and forwards them all unchanged to
 * LoadingLazyColumnKt.updateLoadingLazyColumn when invoked with a Composer and an Integer. There
 * is no variant; each invoke call makes the same forwarding call.
 */
package ru.telvotia.esys.android.core.list.loading;

import a0.g0_2;

import androidx.compose.foundation.layout.k_2;
import androidx.compose.foundation.layout.t1;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.telvotia.esys.android.core.list.LazyItemDecorator;

import app.ui3.f2_2;

import x0.c_2;
import x0.q_2;

public final class LoadingLazyColumnLambda implements Function2 {
    public final LoadingLazyListDelegate delegate;
    public final q_2 modifier;
    public final g0_2 listState;
    public final q_2 itemModifier;
    public final t1 padding;
    public final boolean reversed;
    public final k_2 arrangement;
    public final c_2 alignment;
    public final f2_2 flingBehavior;
    public final LazyItemDecorator decorator;
    public final int number;
    public final String firstText;
    public final String secondText;
    /**
     * A three-argument function passed through as-is; this class never calls it itself.
     */
    public final Function3 content;
    /**
     * changed, changed1 and defaults are stored as given and passed in this order as the last
     * stored arguments.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;
    /**
     * Declared last but forwarded tenth, right after flingBehavior, in the position the
     * constructor and updateLoadingLazyColumn both use.
     */
    public final boolean scrollEnabled;

    public LoadingLazyColumnLambda(LoadingLazyListDelegate delegate, q_2 modifier, g0_2 listState, q_2 itemModifier, t1 padding, boolean reversed, k_2 arrangement, c_2 alignment, f2_2 flingBehavior, boolean scrollEnabled, LazyItemDecorator decorator, int number, String firstText, String secondText, Function3 content, int changed, int changed1, int defaults) {
        this.delegate = delegate;
        this.modifier = modifier;
        this.listState = listState;
        this.itemModifier = itemModifier;
        this.padding = padding;
        this.reversed = reversed;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.flingBehavior = flingBehavior;
        this.scrollEnabled = scrollEnabled;
        this.decorator = decorator;
        this.number = number;
        this.firstText = firstText;
        this.secondText = secondText;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        return LoadingLazyColumnKt.updateLoadingLazyColumn(this.delegate, this.modifier, this.listState, this.itemModifier, this.padding, this.reversed, this.arrangement, this.alignment, this.flingBehavior, this.scrollEnabled, this.decorator, this.number, this.firstText, this.secondText, this.content, this.changed, this.changed1, this.defaults, (Composer) composer, (Integer) flags);
    }
}
