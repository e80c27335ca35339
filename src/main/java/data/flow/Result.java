package data.flow;

/**
 * Base for outcome types. Each subclass supplies its payload through getData.
 */
public abstract class Result<T> {
    public Result() {
        super();
    }

    public abstract T getData();
}
