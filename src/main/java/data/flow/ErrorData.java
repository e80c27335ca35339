/*
 * Holds one error as an immutable value: an id, an integer status, a code, a title, and optional
 * detail and source. Equality, hashing and the text form all use the same six fields in the same
 * order. Two instances built from equal arguments can therefore stand in for each other as map
 * keys or set members.
 */
package data.flow;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorData {
    public final String id;
    public final int status;
    public final String code;
    public final String title;
    public final String detail;
    public final String source;

    /**
     * id, code and title are checked for null before any field is set, so a null in any of them
     * throws and no partly built object escapes. detail and source may be null.
     */
    public ErrorData(String id, int status, String code,
                     String title, String detail,
                     String source) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.status = status;
        this.code = code;
        this.title = title;
        this.detail = detail;
        this.source = source;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorData)) {
            return false;
        }

        ErrorData that = (ErrorData) other;
        if (!Intrinsics.areEqual(id, that.id)) {
            return false;
        }

        if (status != that.status) {
            return false;
        }

        if (!Intrinsics.areEqual(code, that.code)) {
            return false;
        }

        if (!Intrinsics.areEqual(title, that.title)) {
            return false;
        }

        if (!Intrinsics.areEqual(detail, that.detail)) {
            return false;
        }

        if (!Intrinsics.areEqual(source, that.source)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from id's hash and folds in each later field by multiplying the running total by
        // 31 and adding; for example status 404 adds 404 after the multiply. A null detail or
        // source adds 0, which fits equals, since it treats two nulls as equal.
        int result = id.hashCode();
        result = 31 * result + Integer.hashCode(status);
        result = 31 * result + code.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + (detail != null ? detail.hashCode() : 0);
        result = 31 * result + (source != null ? source.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ErrorData(id=" + id + ", status=" + status + ", code=" + code + ", title=" + title + ", detail=" + detail + ", source=" + source + ")";
    }
}
