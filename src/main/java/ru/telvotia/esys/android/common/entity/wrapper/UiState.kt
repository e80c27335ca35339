/*
 * Models the state of a UI request as a sealed hierarchy: not requested, loading, success, error,
 * and reloading that keeps the previous data. Transitions go through toLoading and toError, which
 * carry any existing data forward, so Success becomes Reloading and then Error with data. Callers
 * read data or status through tryExtract, isKindOfLoad and similar queries without matching on the
 * subtype, while map and toUnit change the payload but keep the kind of state.
 */
package ru.telvotia.esys.android.common.entity.wrapper

sealed class UiState<T> {
    /**
     * States without data throw here, and Error throws through !! when its data is null.
     */
    open fun extract(): T { throw NullPointerException() }
    open fun tryExtract(): T? = null
    /**
     * NotRequested and Loading return themselves, so the given data is dropped.
     */
    open fun setData(data: T) = this
    open fun isNotRequested(): Boolean = false
    open fun isLoading(): Boolean = false
    open fun isKindOfLoad(): Boolean = false
    open fun isReloading(): Boolean = false
    open fun isSuccess(): Boolean = false
    /**
     * True for both Loading and Reloading.
     */
    val isRefreshing get() = isKindOfLoad()
    open fun toError(message: String): UiState<T> = Error(message)
    open fun toLoading(): UiState<T> = Loading<T>()
    /**
     * Only Error with data and Reloading turn into Success; every other state returns itself.
     */
    open fun tryCastToSuccess() = this
    open fun tryExtractMessage(withData: Boolean? = null): String? = null
    abstract fun toUnit(): UiState<Unit>
    abstract fun <R> map(mapper: (T) -> R): UiState<R>

    class NotRequested<T> : UiState<T>() {
        override fun isNotRequested() = true
        // Equality ignores the type argument, so all NotRequested instances are equal and share a
        // fixed hash.
        override fun equals(other: Any?) = other is NotRequested<*>
        override fun hashCode() = 4
        override fun toUnit(): UiState<Unit> = NotRequested<Unit>()
        override fun <R> map(mapper: (T) -> R): UiState<R> = NotRequested<R>()
    }

    class Loading<T> : UiState<T>() {
        override fun isLoading() = true
        override fun isKindOfLoad() = true
        override fun equals(other: Any?) = other is Loading<*>
        override fun hashCode() = 0
        override fun toUnit(): UiState<Unit> = Loading<Unit>()
        override fun toLoading(): UiState<T> = this
        override fun <R> map(mapper: (T) -> R): UiState<R> = Loading<R>()
    }

    data class Success<T>(
        val data: T,
    ) : UiState<T>() {
        override fun setData(data: T) = copy(data = data)
        override fun extract() = data
        override fun isSuccess() = true
        override fun tryExtract(): T? {
            return data
        }
        override fun toError(message: String): UiState<T> {
            return Error(message, data)
        }
        override fun toLoading(): UiState<T> {
            return Reloading(data)
        }
        override fun toUnit(): UiState<Unit> {
            return Success(Unit)
        }
        override fun <R> map(mapper: (T) -> R): UiState<R> = Success(mapper(data))
    }

    data class Error<T>(
        val message: String = "",
        val data: T? = null,
    ) : UiState<T>() {
        override fun setData(data: T) = copy(data = data)
        override fun extract() = data!!
        override fun tryExtract(): T? {
            return data
        }
        /**
         * The mapper runs only when data is present; a null payload stays null.
         */
        override fun <R> map(mapper: (T) -> R): UiState<R> = Error(message, data?.let(mapper))
        override fun toError(message: String): UiState<T> {
            return copy(message = message)
        }

        override fun toLoading(): UiState<T> {
            // Error("x", 5) becomes Reloading(5), and Error("x") becomes plain Loading, so the
            // message is lost either way.
            return data?.let { Reloading(it) } ?: Loading()
        }

        override fun toUnit(): UiState<Unit> {
            // Reducing data to Unit keeps the record of whether data existed.
            return Error(message, data?.let { Unit })
        }

        override fun tryCastToSuccess(): UiState<T> {
            return data?.let { Success(it) } ?: this
        }

        override fun tryExtractMessage(withData: Boolean?): String? {
            // A null flag always returns the message; true returns it only when data exists, and
            // false only when it is absent, so Error("x").tryExtractMessage(true) gives null.
            return if (withData == (data != null) || withData == null) {
                message
            } else {
                null
            }
        }
    }

    data class Reloading<T>(
        val data: T,
    ) : UiState<T>() {
        override fun setData(data: T) = copy(data = data)
        override fun extract() = data
        override fun isKindOfLoad() = true
        override fun isReloading() = true
        override fun toError(message: String): UiState<T> {
            return Error(message, data)
        }
        override fun toLoading(): UiState<T> = this
        override fun toUnit(): UiState<Unit> = Reloading(Unit)
        override fun tryExtract(): T? {
            return data
        }
        override fun tryCastToSuccess(): UiState<T> {
            return Success(data)
        }
        override fun <R> map(mapper: (T) -> R): UiState<R> = Reloading(mapper(data))
    }
}
