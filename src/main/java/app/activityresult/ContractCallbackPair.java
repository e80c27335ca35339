/*
 * Pairs a result contract with the callback that takes its output.
 */
package app.activityresult;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.internal.Intrinsics;

public final class ContractCallbackPair {

    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public ContractCallbackPair(ActivityResultContract resultContract, ActivityResultCallback resultCallback) {
        // Both checks run before any field is assigned, so a null callback or contract throws and
        // no pair is built.
        Intrinsics.checkNotNullParameter(resultCallback, "callback");
        Intrinsics.checkNotNullParameter(resultContract, "contract");
        this.callback = resultCallback;
        this.contract = resultContract;
    }
}
