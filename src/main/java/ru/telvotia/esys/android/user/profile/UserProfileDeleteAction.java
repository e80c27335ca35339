/*
 * One-argument lambda whose captured target and argument types both depend on id. Id 0 pairs a
 * delete-profile sheet with an Integer for createConfirmationContent, and any other id pairs a
 * k1_2 target with a ConnectionDetailsEvent for setHeaderHeight.
 */
package ru.telvotia.esys.android.user.profile;

import androidx.compose.runtime.k1_2;

import kotlin.jvm.functions.Function1;

import connection.ConnectionDetailsEvent;

public final class UserProfileDeleteAction implements Function1 {
    public final int id;
    public final Object target;

    public UserProfileDeleteAction(int id, Object obj) {
        this.id = id;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mixing up id and target, or passing the wrong argument type, fails with
        // ClassCastException.
        switch (this.id) {
            case 0:
                return DeleteProfileBottomSheet.createConfirmationContent((DeleteProfileBottomSheet) this.target, (Integer) obj);
            default:
                return UserProfileScreenKt.setHeaderHeight((k1_2) this.target, (ConnectionDetailsEvent) obj);
        }
    }
}
