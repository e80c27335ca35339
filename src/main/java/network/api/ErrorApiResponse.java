/*
 * Serializable wrapper for the list of error entries in an error response body.
 * ErrorApiResponseSerializer builds it through the bitmask constructor and writes it back out.
 */
package network.api;

import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.ArrayListSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ErrorApiResponse {
    public static final ErrorApiResponseCompanion Companion = new ErrorApiResponseCompanion();
    /**
     * Element serializer for the errors list. It is shared with ErrorApiResponseSerializer so that
     * encoding and decoding use the same list-of-ErrorDataApiResponse serializer.
     */
    public static final KSerializer[] serializers = new KSerializer[]{new ArrayListSerializer(ErrorDataApiResponseSerializer.INSTANCE)};
    public final List<ErrorDataApiResponse> errors;

    /**
     * Bit 1 of seen marks that the errors element was decoded. Without that bit, the helper throws
     * a missing-field exception that names the descriptor, so no instance is created unless errors
     * was read.
     */
    public ErrorApiResponse(int seen, List list) {
        // "errors" is required
        if ((seen & 1) == 1) {
            this.errors = list;
            return;
        }
        PluginExceptionsKt.throwMissingFieldException(seen, 1, ErrorApiResponseSerializer.INSTANCE.getDescriptor());
        throw null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorApiResponse)) {
            return false;
        }
        ErrorApiResponse other = (ErrorApiResponse) obj;
        if (!Intrinsics.areEqual(this.errors, other.errors)) {
            return false;
        }
        return true;
    }

    /**
     * Hashing and equality depend only on errors.
     */
    public int hashCode() {
        return this.errors.hashCode();
    }

    public String toString() {
        return "ErrorApiResponse(errors=" + this.errors + ")";
    }
}
