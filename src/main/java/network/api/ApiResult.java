package network.api;

/**
 * Outcome of an ApiClient call: a SuccessResult with the decoded body or an ErrorResult with the
 * error entries.
 */
public abstract sealed class ApiResult<T> permits SuccessResult, ErrorResult {
}
