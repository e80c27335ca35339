/*
 * Carries an unsuccessful Result. Every constructor funnels into the three-argument one, which
 * settles message once, from the given text or from the first error entry.
 */
package data.flow;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Failure branch of Result: the server's error entries, or a single message, with whatever data
 * came along. message is the given one, else the first entry's detail, else its title.
 */
public final class Failure<T> extends Result<T> {
    public final List<ErrorData> errors;
    public final T data;
    public final String message;

    public Failure(List<ErrorData> errors, T data, String message) {
        this.errors = errors;
        this.data = data;
        // errors must not be null, because isEmpty is called on it before anything else.
        ErrorData first = errors.isEmpty() ? null : errors.get(0);
        // Example: a null message and a list holding one entry with a null detail and the title
        // "Bad request" give message "Bad request"; an empty list and no message give "".
        this.message = message != null ? message : first == null ? "" : first.detail != null ? first.detail : first.title;
    }

    public Failure(List<ErrorData> errors, T data) {
        this(errors, data, null);
    }

    public Failure(List<ErrorData> errors) {
        this(errors, null, null);
    }

    public Failure() {
        this(Collections.emptyList(), null, null);
    }

    public Failure(String message, T data) {
        this(Collections.emptyList(), data, message);
    }

    public Failure(String message) {
        this(Collections.emptyList(), null, message);
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hashing use all three fields, with null-safe Objects helpers for data, so
        // two failures built from the same message and no data are equal.
        return other instanceof Failure && errors.equals(((Failure<?>) other).errors)
                && Objects.equals(data, ((Failure<?>) other).data) && message.equals(((Failure<?>) other).message);
    }

    @Override
    public int hashCode() {
        return (errors.hashCode() * 31 + Objects.hashCode(data)) * 31 + message.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(errors=" + errors + ", data=" + data + ", message=" + message + ")";
    }
}
