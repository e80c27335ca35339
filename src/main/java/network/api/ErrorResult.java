package network.api;

import java.util.List;

import checks.NullChecks;

/**
 * Failed result holding the error entries.
 */
public final class ErrorResult extends ApiResult {
    public final List errors;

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
        if (!NullChecks.areEqual(this.errors, other.errors)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.errors.hashCode();
    }

    public String toString() {
        // Prints as "Error", not the class name.
        return "Error(errors=" + this.errors + ")";
    }
}
