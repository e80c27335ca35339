/*
 * Captures every argument of a stateful lazy list call so the call can be run again later as a
 * two-argument function of a Composer and an Integer. The first constructor serves the two column
 * variants and stores kind as given. The second constructor serves the row variant and fixes kind
 * at 2. Both constructors write into the same four Object slots, and what those slots hold differs
 * by variant. So invoke casts each slot back according to kind, then calls the matching recompose
 * function with the captured values.
 */
package ru.telvotia.esys.android.core.list.stateful;

import a0.g0_2;

import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.k_2;
import androidx.compose.foundation.layout.t1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v3_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.telvotia.esys.android.core.list.LazyItemDecorator;

import app.ui3.f2_2;

import x0.c_2;
import x0.d_2;
import x0.q_2;

public final /* synthetic */ class StatefulLazyLayoutLambda implements Function2 {
    public final /* synthetic */ g0_2 arrangement;
    public final /* synthetic */ f2_2 flingBehavior;
    /**
     * Despite its name, this holds the content Function1 in the column variants and the
     * horizontalArrangement h_2 argument in the row variant.
     */
    public final Object horizontalAlignment;
    public final /* synthetic */ q_2 listState;
    public final /* synthetic */ LazyItemDecorator itemDecorator;
    public final /* synthetic */ int kind;
    /**
     * Holds the StatefulLazyListDelegate for columns and the leadingState v3_2 for rows, and
     * invoke casts it according to kind.
     */
    public final Object leadingDelegate;
    public final /* synthetic */ t1 contentPadding;
    /**
     * Holds the verticalArrangement k_2 argument for columns and the trailingState v3_2 for rows.
     */
    public final Object trailingDelegate;
    /**
     * Despite its name, this holds the horizontalAlignment c_2 argument for columns and the
     * verticalAlignment d_2 argument for rows.
     */
    public final Object verticalArrangement;
    public final /* synthetic */ boolean userScrollEnabled;
    public final /* synthetic */ int itemCount;
    public final /* synthetic */ int spacing;
    public final /* synthetic */ boolean reverseLayout;
    public final /* synthetic */ int startIndex;

    /**
     * Column constructor, where the last parameter becomes kind: 0 selects the animated column in
     * invoke and 1 the plain column. The three ints before it are stored as startIndex, itemCount
     * and spacing, and they reach the recompose call in that same order.
     */
    public /* synthetic */ StatefulLazyLayoutLambda(StatefulLazyListDelegate statefulLazyListDelegate, q_2 listState, g0_2 arrangement, t1 contentPadding, boolean z10, k_2 verticalArrangement, c_2 horizontalAlignment, f2_2 flingBehavior, boolean z11, LazyItemDecorator lazyItemDecorator, Function1 function1, int i10, int i11, int i12, int i13) {
        this.kind = i13;
        this.leadingDelegate = statefulLazyListDelegate;
        this.listState = listState;
        this.arrangement = arrangement;
        this.contentPadding = contentPadding;
        this.reverseLayout = z10;
        this.trailingDelegate = verticalArrangement;
        this.verticalArrangement = horizontalAlignment;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = z11;
        this.itemDecorator = lazyItemDecorator;
        this.horizontalAlignment = function1;
        this.startIndex = i10;
        this.itemCount = i11;
        this.spacing = i12;
    }

    /**
     * Row constructor, which takes no content function and sets kind to 2. As a result, invoke
     * reaches the default branch and reads leadingDelegate and trailingDelegate as v3_2.
     */
    public /* synthetic */ StatefulLazyLayoutLambda(v3_2 leadingState, v3_2 trailingState, q_2 listState, g0_2 arrangement, t1 contentPadding, boolean z10, d_2 verticalAlignment, h_2 horizontalArrangement, f2_2 flingBehavior, boolean z11, LazyItemDecorator lazyItemDecorator, int i10, int i11, int i12) {
        this.kind = 2;
        this.leadingDelegate = leadingState;
        this.trailingDelegate = trailingState;
        this.listState = listState;
        this.arrangement = arrangement;
        this.contentPadding = contentPadding;
        this.reverseLayout = z10;
        this.verticalArrangement = verticalAlignment;
        this.horizontalAlignment = horizontalArrangement;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = z11;
        this.itemDecorator = lazyItemDecorator;
        this.startIndex = i10;
        this.itemCount = i11;
        this.spacing = i12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i10 = this.kind;
        // Copying the four Object slots into locals before the switch lets each branch cast them
        // to the types its own constructor stored.
        Object obj3 = this.horizontalAlignment;
        Object obj4 = this.verticalArrangement;
        Object obj5 = this.trailingDelegate;
        Object obj6 = this.leadingDelegate;
        // kind 0: animated column, 1: plain column, otherwise: row
        switch (i10) {
            case 0:
                // The Composer and the unboxed int are passed last, after the captured values. The
                // second argument must be a non-null Integer, or unboxing throws
                // NullPointerException.
                return StatefulAnimatedLazyColumnKt.recomposeStatefulAnimatedLazyColumn((StatefulLazyListDelegate) obj6, this.listState, this.arrangement, this.contentPadding, this.reverseLayout, (k_2) obj5, (c_2) obj4, this.flingBehavior, this.userScrollEnabled, this.itemDecorator, (Function1) obj3, this.startIndex, this.itemCount, this.spacing, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return StatefulLazyColumnKt.recomposeStatefulLazyColumn((StatefulLazyListDelegate) obj6, this.listState, this.arrangement, this.contentPadding, this.reverseLayout, (k_2) obj5, (c_2) obj4, this.flingBehavior, this.userScrollEnabled, this.itemDecorator, (Function1) obj3, this.startIndex, this.itemCount, this.spacing, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return StatefulLazyRowKt.recomposeStatefulLazyRow((v3_2) obj6, (v3_2) obj5, this.listState, this.arrangement, this.contentPadding, this.reverseLayout, (d_2) obj4, (h_2) obj3, this.flingBehavior, this.userScrollEnabled, this.itemDecorator, this.startIndex, this.itemCount, this.spacing, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
