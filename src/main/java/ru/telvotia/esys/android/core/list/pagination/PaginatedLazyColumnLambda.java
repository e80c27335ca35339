/*
 * Holds all arguments of a paginated lazy column and, when invoked with a Composer and an Integer,
 * forwards them either to the animated column or to the plain column restart function. Both
 * targets receive the same argument list in the same order. Only the variant stored at
 * construction decides which of them runs.
 */
package ru.telvotia.esys.android.core.list.pagination;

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

public final class PaginatedLazyColumnLambda implements Function2 {
    // 0 restarts the animated column, 1 the plain one
    public final int variant;
    public final PaginationLazyListDelegate delegate;
    public final q_2 modifier;
    public final g0_2 listState;
    public final q_2 itemModifier;
    public final t1 padding;
    public final boolean reversed;
    public final k_2 arrangement;
    public final c_2 alignment;
    public final f2_2 flingBehavior;
    public final boolean scrollEnabled;
    public final LazyItemDecorator decorator;
    public final int number;
    public final String firstText;
    public final String secondText;
    /**
     * Passed between secondText and content. It is the only stored value this class has beyond
     * what the loading column wrapper holds.
     */
    public final boolean flag;
    public final Function3 content;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * variant is the final parameter but is assigned first; the remaining fields keep the
     * parameter order, which is also the forwarding order in invoke.
     */
    public PaginatedLazyColumnLambda(PaginationLazyListDelegate delegate, q_2 modifier, g0_2 listState, q_2 itemModifier, t1 padding, boolean reversed, k_2 arrangement, c_2 alignment, f2_2 flingBehavior, boolean scrollEnabled, LazyItemDecorator decorator, int number, String firstText, String secondText, boolean flag, Function3 content, int changed, int changed1, int defaults, int variant) {
        this.variant = variant;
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
        this.flag = flag;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The fields are copied to locals before the switch so that both branches can pass the
        // same names in an identical order.
        int variant = this.variant;
        PaginationLazyListDelegate delegate = this.delegate;
        q_2 modifier = this.modifier;
        g0_2 listState = this.listState;
        q_2 itemModifier = this.itemModifier;
        t1 padding = this.padding;
        boolean reversed = this.reversed;
        k_2 arrangement = this.arrangement;
        c_2 alignment = this.alignment;
        f2_2 flingBehavior = this.flingBehavior;
        boolean scrollEnabled = this.scrollEnabled;
        LazyItemDecorator decorator = this.decorator;
        int number = this.number;
        String firstText = this.firstText;
        String secondText = this.secondText;
        boolean flag = this.flag;
        Function3 content = this.content;
        int changed = this.changed;
        int changed1 = this.changed1;
        int defaults = this.defaults;
        switch (variant) {
            case 0:
                // Variant 0 only. It receives every local plus the cast Composer and Integer, and
                // its result is returned directly.
                return AnimatedPaginationLazyColumnKt.AnimatedPaginatedLazyColumnRestart(delegate, modifier, listState, itemModifier, padding, reversed, arrangement, alignment, flingBehavior, scrollEnabled, decorator, number, firstText, secondText, flag, content, changed, changed1, defaults, (Composer) composer, (Integer) flags);
            default:
                // Any variant other than 0, not only 1, uses the plain column.
                return PaginationLazyColumnKt.PaginatedLazyColumnRestart(delegate, modifier, listState, itemModifier, padding, reversed, arrangement, alignment, flingBehavior, scrollEnabled, decorator, number, firstText, secondText, flag, content, changed, changed1, defaults, (Composer) composer, (Integer) flags);
        }
    }
}
