package app.activityresult;

import contract.ResultContract;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs the contract that parses a result with the callback that receives it. Both are required.
 */
public final class ContractCallbackPair {

    public final ResultCallback callback;
    public final ResultContract contract;

    public ContractCallbackPair(ResultContract resultContract, ResultCallback resultCallback) {
        Intrinsics.checkNotNullParameter(resultCallback, "callback");
        Intrinsics.checkNotNullParameter(resultContract, "contract");
        this.callback = resultCallback;
        this.contract = resultContract;
    }
}
