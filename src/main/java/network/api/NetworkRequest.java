/*
 * Describes one HTTP call and derives, at construction, the fullUrl that is sent. The constructor
 * first replaces the arguments flagged in its defaults bitmask and then stores every field. Unless
 * the request is a chat request, it then builds fullUrl from the api version, url and query list.
 * Finally it rejects a GET that carries a body. Equality and hashing cover every stored field
 * except fullUrl, which is derived from them.
 */
package network.api;

import io.ktor.http.HttpMethod;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkRequest {
    public final int apiVersion;
    public final boolean auth;
    public final Object body;
    public final boolean chatRequest;
    /**
     * Holds either url unchanged, for chat requests, or the versioned path with its query string.
     */
    public final String fullUrl;
    public final HttpMethod httpMethod;
    public final List<NetworkQuery> query;
    public final String url;

    // Bits of "defaults" mark arguments that take their default value
    public NetworkRequest(HttpMethod httpMethod, int apiVersion, boolean auth, String url, List<NetworkQuery> query, Object body, boolean chatRequest, int defaults) {
        // Bit 2 sets apiVersion to 1, bit 0x10 sets an empty query, bit 0x20 removes the body and
        // bit 0x40 sets chatRequest to false. For example, defaults = 0x32 defaults the version,
        // query and body. No bit replaces httpMethod, auth or url.
        if ((defaults & 2) != 0) {
            apiVersion = 1;
        }
        if ((defaults & 0x10) != 0) {
            query = CollectionsKt.emptyList();
        }
        if ((defaults & 0x20) != 0) {
            body = null;
        }
        if ((defaults & 0x40) != 0) {
            chatRequest = false;
        }
        // The null checks run after the defaults are applied, so a null query is accepted when bit
        // 0x10 replaces it.
        Intrinsics.checkNotNullParameter(httpMethod, "httpMethod");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(query, "query");
        int index = 1;
        this.httpMethod = httpMethod;
        this.apiVersion = apiVersion;
        this.auth = auth;
        this.url = url;
        this.query = query;
        this.body = body;
        this.chatRequest = chatRequest;
        // Chat requests use the url as given; others get the version prefix and query string
        if (!chatRequest) {
            StringBuilder builder = new StringBuilder("v");
            builder.append(apiVersion);
            builder.append('/');
            builder.append(url);
            // For example, apiVersion 2, url "users" and query [page=1, size=10] give
            // "v2/users?page=1&size=10", while an empty query gives "v2/users". Names and values
            // are appended exactly as given.
            if (!query.isEmpty()) {
                builder.append('?');
                NetworkQuery networkQuery = (NetworkQuery) CollectionsKt.first(query);
                builder.append(networkQuery.name);
                builder.append('=');
                builder.append(networkQuery.value);
                // The first pair follows '?', and the loop appends each remaining pair, from index
                // 1 to the last index, after an '&'.
                if (query.size() != 1) {
                    int lastIndex = CollectionsKt.getLastIndex(query);
                    if (1 <= lastIndex) {
                        while (true) {
                            NetworkQuery networkQuery2 = (NetworkQuery) this.query.get(index);
                            builder.append('&');
                            builder.append(networkQuery2.name);
                            builder.append('=');
                            builder.append(networkQuery2.value);
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                }
            }
            // The url parameter is reused to hold the built string, while the url field keeps the
            // caller's value.
            url = builder.toString();
        }
        this.fullUrl = url;
        // This check runs after all fields are set. A GET with a body throws
        // IllegalArgumentException, and no object is returned.
        if (Intrinsics.areEqual(this.httpMethod, HttpMethod.Companion.getGet()) && this.body != null) {
            throw new IllegalArgumentException("Get request can not have a body".toString());
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkRequest)) {
            return false;
        }
        NetworkRequest other = (NetworkRequest) obj;
        if (!Intrinsics.areEqual(this.httpMethod, other.httpMethod)) {
            return false;
        }
        if (this.apiVersion != other.apiVersion) {
            return false;
        }
        if (this.auth != other.auth) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.query, other.query)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, other.body)) {
            return false;
        }
        if (this.chatRequest != other.chatRequest) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The method is hashed through its getValue string, and a null body adds 0. fullUrl is
        // left out because it is derived from the fields that are hashed.
        int i2 = (((((((this.httpMethod.getValue().hashCode() * 31) + this.apiVersion) * 31) + Boolean.hashCode(this.auth)) * 31) + this.url.hashCode()) * 31 + this.query.hashCode()) * 31;
        Object obj = this.body;
        return Boolean.hashCode(this.chatRequest) + ((i2 + (obj == null ? 0 : obj.hashCode())) * 31);
    }

    public String toString() {
        return "NetworkRequest(httpMethod=" + this.httpMethod + ", apiVersion=" + this.apiVersion + ", auth=" + this.auth + ", url=" + this.url + ", query=" + this.query + ", body=" + this.body + ", chatRequest=" + this.chatRequest + ")";
    }
}
