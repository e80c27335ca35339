/*
 * Stores one untyped value and a selector, and on each invoke casts the value to what its branch
 * needs: a Density to build the top app bar shape, or a HomeScreen.MeasureState to read the top
 * height.
 */
package ru.telvotia.esys.android.home;

import androidx.compose.runtime.Density;

import kotlin.jvm.functions.Function0;

public final class HomeMeasureInvoker implements Function0 {

    public final int id;

    public final Object state1;

    public HomeMeasureInvoker(int id, Object obj) {
        this.id = id;
        this.state1 = obj;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        Object obj = this.state1;
        switch (id) {
            case 0:
                return HomeScreen.createTopAppBarShape((Density) obj);
            default:
                return HomeScreen.getTopHeightValue((HomeScreen.MeasureState) obj);
        }
    }
}
