package ru.telvotia.esys.android.connection.details.ixlaVioContent.internet;

import androidx.compose.runtime.n1_2;

import kotlin.jvm.functions.Function0;

/** Shared no-argument lambda; caseIndex selects which body is invoked. */
public final class InternetDelegateThunk implements Function0 {
    public final int caseIndex;
    public final Object target;

    /**
     * target must match caseIndex: 0 and 1 cast it to n1_2, and any other value casts it to
     * InternetIxlaVioContentDelegate. A mismatch throws ClassCastException on invoke.
     */
    public InternetDelegateThunk(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Object target = this.target;
        switch (caseIndex) {
            case 0:
                return NetworkCardItemContentKt$NetworkCardItemContent$2.getNetworkCardMacUpperCase((n1_2) target);
            case 1:
                return NetworkCardItemContentKt$NetworkCardItemContent$2.getNetworkCardIp((n1_2) target);
            default:
                return InternetIxlaVioContentKt.hasNetworkCards((InternetIxlaVioContentDelegate) target);
        }
    }
}
