/*
 * Registers a broadcast receiver on a context. From platform level T onward it uses the overload
 * that takes a flags argument; on earlier levels it uses the plain two-argument overload.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.common.util.PlatformVersion;

public final class ReceiverRegistrar {
    @Deprecated
    public static Intent registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if (PlatformVersion.isAtLeastT()) {
            // Flag 2 is Context.RECEIVER_EXPORTED
            return context.registerReceiver(broadcastReceiver, intentFilter, true != PlatformVersion.isAtLeastT() ? 0 : 2);
        }
        // Below T, no flag value is passed at all.
        return context.registerReceiver(broadcastReceiver, intentFilter);
    }
}
