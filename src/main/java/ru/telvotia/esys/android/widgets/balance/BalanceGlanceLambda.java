/*
 * No-argument callback for the balance widget that carries a coroutine scope, context, account id,
 * widget session and five state holders, and launches one of two loading routines when invoked.
 * The two constructors take the same values in different parameter orders, and the constructor
 * used fixes variant: the context-first one sets 0 and the scope-first one sets 1. invoke passes
 * every stored value through unchanged, so the choice of constructor alone decides between
 * launchPinAndLoad and launchAccountLoad.
 */
package ru.telvotia.esys.android.widgets.balance;

import android.content.Context;

import androidx.compose.runtime.n1_2;

import widget.WidgetSession;

import kotlin.jvm.functions.Function0;

import coroutine.CoroutineScope;

public final class BalanceGlanceLambda implements Function0 {
    /**
     * Never passed in directly; 0 selects launchPinAndLoad and any other value selects
     * launchAccountLoad.
     */
    public final int variant;
    public final Context context;
    public final n1_2 fifthState;
    public final n1_2 firstState;
    public final n1_2 secondState;
    public final WidgetSession session;
    public final CoroutineScope scope;
    public final n1_2 fourthState;
    /**
     * A boxed Long, so it may be null; it is forwarded as is with no check here.
     */
    public final Long accountId;
    public final n1_2 thirdState;

    public BalanceGlanceLambda(CoroutineScope coroutineScope, Long l, n1_2 firstState, n1_2 secondState, Context context, n1_2 thirdState, WidgetSession widgetSession, n1_2 fourthState, n1_2 fifthState) {
        this.variant = 1;
        this.scope = coroutineScope;
        this.accountId = l;
        this.firstState = firstState;
        this.secondState = secondState;
        this.context = context;
        this.thirdState = thirdState;
        this.session = widgetSession;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Context context = this.context;
        switch (i) {
            case 0:
                return BalanceAppWidget$provideGlance$2.launchPinAndLoad(context, this.scope, this.firstState, this.accountId, this.secondState, this.thirdState, this.session, this.fourthState, this.fifthState);
            default:
                CoroutineScope coroutineScope = this.scope;
                Long l = this.accountId;
                n1_2 firstState = this.firstState;
                n1_2 secondState = this.secondState;
                return BalanceAppWidget$provideGlance$2$2.launchAccountLoad(context, coroutineScope, firstState, l, secondState, this.thirdState, this.session, this.fourthState, this.fifthState);
        }
    }

    public BalanceGlanceLambda(Context context, CoroutineScope coroutineScope, n1_2 firstState, Long l, n1_2 secondState, n1_2 thirdState, WidgetSession widgetSession, n1_2 fourthState, n1_2 fifthState) {
        this.variant = 0;
        this.context = context;
        this.scope = coroutineScope;
        this.firstState = firstState;
        this.accountId = l;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.session = widgetSession;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
    }
}
