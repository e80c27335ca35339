/*
 * One error entry with id, status, code, title, detail and source, where only title is required.
 * The bitmask constructor serves ErrorDataApiResponseSerializer and puts a default in each
 * optional field whose bit is clear. The title-only constructor produces the same defaults
 * directly. Equality, hashing and toString cover all six fields.
 */
package network.api;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class ErrorDataApiResponse {
    public static final ErrorDataApiResponseCompanion Companion = new ErrorDataApiResponseCompanion();
    public final String code;
    public final String detail;
    public final String id;
    /**
     * detail and source are the only fields that may be null, and they stay null when they are
     * absent from the input.
     */
    public final String source;
    public final int status;
    public final String title;

    /**
     * The bits of seen are 1 id, 2 status, 4 code, 8 title, 16 detail and 32 source. For seen = 10
     * (title and status), id and code become empty strings, status keeps its decoded value, and
     * detail and source become null. If bit 8 is clear, a missing-field exception is thrown
     * instead.
     */
    public ErrorDataApiResponse(int seen, String id, int status, String code, String title, String detail, String source) {
        // "title" is required; the other fields fall back to their defaults
        if ((seen & 8) == 8) {
            if ((seen & 1) == 0) {
                this.id = "";
            } else {
                this.id = id;
            }
            if ((seen & 2) == 0) {
                this.status = 0;
            } else {
                this.status = status;
            }
            if ((seen & 4) == 0) {
                this.code = "";
            } else {
                this.code = code;
            }
            this.title = title;
            if ((seen & 16) == 0) {
                this.detail = null;
            } else {
                this.detail = detail;
            }
            if ((seen & 32) == 0) {
                this.source = null;
            } else {
                this.source = source;
            }
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 8, ErrorDataApiResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    /**
     * Builds an entry from a title alone, with the same defaults the bitmask constructor gives
     * when only bit 8 is set.
     */
    public ErrorDataApiResponse(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = "";
        this.status = 0;
        this.code = "";
        this.title = title;
        this.detail = null;
        this.source = null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorDataApiResponse)) {
            return false;
        }
        ErrorDataApiResponse other = (ErrorDataApiResponse) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (this.status != other.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, other.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detail, other.detail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses a 31-multiplier hash over the fields in constructor order, with status adding its
        // int value directly.
        int i = (((((this.id.hashCode() * 31) + this.status) * 31 + this.code.hashCode()) * 31) + this.title.hashCode()) * 31;
        String detail = this.detail;
        int sourceHash = 0;
        // A null detail or source contributes 0, which matches the null-tolerant comparisons in
        // equals.
        int hashCode = (i + (detail == null ? 0 : detail.hashCode())) * 31;
        String source = this.source;
        if (source != null) {
            sourceHash = source.hashCode();
        }
        return hashCode + sourceHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ErrorDataApiResponse(id=");
        sb.append(this.id);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", detail=");
        sb.append(this.detail);
        sb.append(", source=");
        return sb.append(this.source).append(")").toString();
    }
}
