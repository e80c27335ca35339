/*
 * Binds a MutableState and a selector into a callback that passes the state and an ActionEvent to
 * storeBalanceContentWidth or setBalanceWidth.
 */
package ru.telvotia.esys.android.home;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import e1.ActionEvent;

import kotlin.jvm.functions.Function1;

public final class HomeScreenBinder implements Function1 {

    public final int id;

    public final MutableState state;

    public HomeScreenBinder(MutableState mutableState, int id) {
        this.id = id;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        MutableState mutableState = this.state;
        switch (id) {
            case 0:
                return HomeScreen.storeBalanceContentWidth(mutableState, (ActionEvent) obj);
            default:
                // Non-zero selectors cast the stored state to MutableIntState and need an instance
                // of that type; selector 0 takes any MutableState.
                return HomeScreen.setBalanceWidth((MutableIntState) mutableState, (ActionEvent) obj);
        }
    }
}
