/*
 * Wraps a non-null ApiClient in a final field so other components can receive the network client
 * through one object.
 */
package app.network3;

import kotlin.jvm.internal.Intrinsics;

import network.api.ApiClient;

public final class NetworkClientHolder {
    public final ApiClient client;

    public NetworkClientHolder(final ApiClient networkClient) {
        super();
        Intrinsics.checkNotNullParameter(networkClient, "networkClient");
        this.client = networkClient;
    }
}
