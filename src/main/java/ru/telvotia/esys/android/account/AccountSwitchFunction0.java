/*
 * Binds an AccountAdapterDelegate to one Account and, on invoke, returns showConnections for that
 * pair when kind is 0 or isCurrentAccount for it otherwise.
 */
package ru.telvotia.esys.android.account;

import app.account.Account;

import kotlin.jvm.functions.Function0;

public final class AccountSwitchFunction0 implements Function0 {
    public final int kind;
    /**
     * Passed with item to whichever static helper kind picks on every invoke.
     */
    public final AccountAdapterDelegate manager;
    public final Account item;

    public AccountSwitchFunction0(AccountAdapterDelegate manager, Account item, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AccountAdapterDelegate.showConnections(manager, item);
            default:
                return AccountAdapterDelegate.isCurrentAccount(manager, item);
        }
    }

}
