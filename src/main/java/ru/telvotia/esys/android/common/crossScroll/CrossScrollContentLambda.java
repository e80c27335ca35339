/*
 * Binds a cross-scroll scope and its content delegate into a three-argument function. The function
 * casts its arguments to the n0_2 measure scope, the k0_2 measurable and the a_2 constraints, then
 * forwards them with the bound pair to the crossScroll measure lambda.
 */
package ru.telvotia.esys.android.common.crossScroll;

import q2.a_2;

import u1.k0_2;
import u1.n0_2;

import kotlin.jvm.functions.Function3;

public final class CrossScrollContentLambda implements Function3 {
    public final CrossScrollScopeImpl $this_crossScroll;
    public final CrossScrollDelegate $content;

    /**
     * The parameters come as content then scope, the reverse of the field order. Their types
     * differ, so swapping them does not compile.
     */
    public CrossScrollContentLambda(CrossScrollDelegate content, CrossScrollScopeImpl scope) {
        this.$this_crossScroll = scope;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        n0_2 measureScope = (n0_2) first;
        k0_2 measurable = (k0_2) second;
        a_2 constraints = (a_2) third;
        return CrossScrollScopeImpl$crossScroll$1.measure$lambda$14$lambda$9(this.$this_crossScroll, this.$content, measureScope, measurable, constraints);
    }
}
