package data.flow

private typealias FailureOf<T> = Failure<T>

/** A failure built with named arguments (`Failure(message = …, data = …)`), which the Java class can't take. */
@Suppress("UNCHECKED_CAST")
fun <T> Failure(data: T?, message: String): Failure<T> = FailureOf(emptyList(), data as T, message)
