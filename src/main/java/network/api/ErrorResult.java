/*
 * Failure outcome of the generic ApiResult type that holds the list of error entries. Equality and
 * hashing use only that list, and toString labels the result Error.
 */
package network.api;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult<T> extends ApiResult<T> {
    public final List<ErrorDataApiResponse> errors;

    /**
     * Stores the given list reference as it is, so later changes to that list show through errors.
     */
    public ErrorResult(List list) {
        this.errors = list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        ErrorResult other = (ErrorResult) obj;
        if (!Intrinsics.areEqual(this.errors, other.errors)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.errors.hashCode();
    }

    public String toString() {
        return "Error(errors=" + this.errors + ")";
    }
}
