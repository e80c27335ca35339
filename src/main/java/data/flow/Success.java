package data.flow;

import td.a_2;

public final class Success extends Result {
    public final Object data;

    public Success(Object data) {
        super();
        this.data = data;
    }

    @Override
    public Object getData() {
        return data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // This compares exact runtime classes. Because Success is final, it behaves like an
        // instanceof test plus a null check.
        if (other == null || ((Object) getClass()) != other.getClass()) {
            return false;
        }

        Success that = (Success) other;
        if (!a_2.i(data, that.data)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // data may be null, and a null payload hashes to 0.
        result = (data != null) ? data.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "Success(data=" + data + ")";
    }
}
