/*
 * Adapts one of two list-building functions to the one-argument Function1 interface. The
 * constructor captures a delegate, a content function and an item decorator, and invoke forwards
 * them together with the container it receives. Kind 0 calls
 * StatefulAnimatedLazyColumnKt.populateLazyColumn, and any other value calls
 * StatefulLazyColumnKt.addLazyItems.
 */
package ru.telvotia.esys.android.core.list.stateful;

import a0.x_2;

import kotlin.jvm.functions.Function1;

import ru.telvotia.esys.android.core.list.LazyItemDecorator;

public final /* synthetic */ class StatefulLazyColumnLambda implements Function1 {
    public final /* synthetic */ StatefulLazyListDelegate delegate;
    public final /* synthetic */ Function1 content;
    public final /* synthetic */ LazyItemDecorator decorator;
    public final /* synthetic */ int kind;

    public /* synthetic */ StatefulLazyColumnLambda(StatefulLazyListDelegate statefulLazyListDelegate, Function1 function1, LazyItemDecorator lazyItemDecorator, int i10) {
        this.kind = i10;
        this.delegate = statefulLazyListDelegate;
        this.content = function1;
        this.decorator = lazyItemDecorator;
    }

    @Override
    public final Object invoke(Object obj) {
        int i10 = this.kind;
        LazyItemDecorator lazyItemDecorator = this.decorator;
        Function1 function1 = this.content;
        StatefulLazyListDelegate statefulLazyListDelegate = this.delegate;
        // The argument is cast to x_2 before the switch runs, so a value of any other type throws
        // ClassCastException whatever the kind is.
        x_2 container = (x_2) obj;
        switch (i10) {
            case 0:
                return StatefulAnimatedLazyColumnKt.populateLazyColumn(statefulLazyListDelegate, function1, lazyItemDecorator, container);
            default:
                return StatefulLazyColumnKt.addLazyItems(statefulLazyListDelegate, function1, lazyItemDecorator, container);
        }
    }
}
