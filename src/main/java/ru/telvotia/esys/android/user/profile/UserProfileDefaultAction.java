/*
 * Zero-argument lambda with no captured state. Id 0 returns emptyListItemLabel and any other id
 * returns createIntState.
 */
package ru.telvotia.esys.android.user.profile;

import kotlin.jvm.functions.Function0;

public final class UserProfileDefaultAction implements Function0 {
    public final int id;

    public UserProfileDefaultAction(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Because nothing is captured, instances with the same id behave identically.
        switch (this.id) {
            case 0:
                return UserProfileScreenKt.emptyListItemLabel();
            default:
                return UserProfileScreenKt.createIntState();
        }
    }
}
