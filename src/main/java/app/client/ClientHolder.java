/*
 * Wraps one ApiClient in a public final field; the constructor throws on a null client before
 * storing it.
 */
package app.client;

import kotlin.jvm.internal.Intrinsics;

import network.api.ApiClient;

public final class ClientHolder {

    public final ApiClient networkClient;

    public ClientHolder(ApiClient networkClient) {
        Intrinsics.checkNotNullParameter(networkClient, "networkClient");
        this.networkClient = networkClient;
    }
}
