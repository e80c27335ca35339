/*
 * Result variant that holds one value, which may be null; getData returns that value unchanged.
 */
package data.flow;

import kotlin.jvm.internal.Intrinsics;

public final class Success<T> extends Result<T> {
    public final T data;

    public Success(T data) {
        super();
        this.data = data;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Compares exact runtime classes rather than using instanceof, so only another Success can
        // be equal. The values are then compared with null-safe equality.
        if (other == null || ((Object) getClass()) != other.getClass()) {
            return false;
        }

        Success that = (Success) other;
        if (!Intrinsics.areEqual(data, that.data)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // A null value hashes to 0, which fits equals, since it treats two null values as equal.
        result = (data != null) ? data.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "Success(data=" + data + ")";
    }
}
