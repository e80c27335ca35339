/*
 * Ties one registry key to a lifecycle. On start it registers the contract and callback under that
 * key and hands the callback any result the registry is holding for the key. On stop it removes
 * only the callback mapping, and on destroy it unregisters the key through the registry. Held
 * results come from two places: already parsed values in a map, and raw ActivityResult entries in
 * a Bundle. The raw entries are parsed with this observer's contract before they are delivered.
 */
package app.activityresult;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import contract.ResultContract;

import java.util.LinkedHashMap;

import p3.n1_2;

public final class ActivityResultLifecycleObserver implements LifecycleEventObserver {

    public final String key;
    public final ResultCallback lifecycleCallback;
    public final ResultContract contract;
    public final ResultRegistry registry;

    public ActivityResultLifecycleObserver(ResultRegistry resultRegistry, String str, ResultCallback resultCallback, ResultContract resultContract) {
        this.registry = resultRegistry;
        this.key = str;
        this.lifecycleCallback = resultCallback;
        this.contract = resultContract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        ResultRegistry resultRegistry = this.registry;
        String str = this.key;
        if (Lifecycle.Event.ON_START == event) {
            ResultContract resultContract = this.contract;
            ResultCallback resultCallback = this.lifecycleCallback;
            resultRegistry.callbacksByKey.put(str, new ContractCallbackPair(resultContract, resultCallback));
            // Deliver a result that was parsed while the observer was stopped.
            LinkedHashMap linkedHashMap = resultRegistry.parsedPendingResults;
            if (linkedHashMap.containsKey(str)) {
                Object obj2 = linkedHashMap.get(str);
                // The entry is removed before the callback runs, so a later start will not deliver
                // the same value again.
                linkedHashMap.remove(str);
                resultCallback.onResult(obj2);
            }
            // Deliver a raw result that is still waiting to be parsed.
            Bundle bundle = resultRegistry.pendingResults;
            ActivityResult activityResult = (ActivityResult) n1_2.V0(bundle, str);
            if (activityResult != null) {
                // The raw entry leaves the bundle first. The contract then turns its resultCode
                // and data into the value the callback receives.
                bundle.remove(str);
                resultCallback.onResult(resultContract.parseResult(activityResult.resultCode, activityResult.data));
                return;
            }
            return;
        }
        if (Lifecycle.Event.ON_STOP == event) {
            // Stop drops only the callback entry and leaves the key registered; only ON_DESTROY
            // calls unregister.
            resultRegistry.callbacksByKey.remove(str);
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            resultRegistry.unregister(str);
        }
    }
}
