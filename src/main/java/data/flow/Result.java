/*
 * Sealed base for outcomes: only Success and Failure may extend it, and each supplies getData.
 */
package data.flow;

public abstract sealed class Result<T> permits Success, Failure {
    public Result() {
        super();
    }

    public abstract T getData();
}
