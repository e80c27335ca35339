/*
 * Models the lifecycle of a list shown in the UI as a sealed set of states: NotRequested, Loading,
 * Reloading, LoadingMore, Success and Error. Reloading and LoadingMore always carry a list, and
 * Error may carry one. Transition methods such as toLoading, toLoadingMore, toError and setData
 * carry any list already held into the new state, so a screen can keep showing old rows while it
 * refreshes or after a failure. map and mapList change the payload but keep the kind of state, and
 * toUnit reduces the payload to whether it is empty. Equality differs by state: Loading,
 * NotRequested and LoadingMore compare by type alone, while Success compares its list by identity.
 */
package ru.telvotia.esys.android.common.entity.wrapper

sealed class UiListState<T> {
    open val isSuccess: Boolean get() = false
    open val isLoading: Boolean get() = false
    /**
     * True for Loading and Reloading but not for LoadingMore, so paging does not count as a full
     * refresh.
     */
    val isRefreshing: Boolean get() = isLoading || isReloading
    open val isReloading: Boolean get() = false
    open val isLoadingMore: Boolean get() = false
    /**
     * False, not true, when there is no list at all, as in NotRequested, Loading or Error without
     * data, because null == true is false.
     */
    val isEmpty get() = tryExtract()?.isEmpty() == true
    open val isKindOfLoad: Boolean get() = false

    /**
     * States without a list throw here, and Error without data throws through its !! operator, so
     * callers that are unsure should use tryExtract.
     */
    open fun extract(): List<T> = throw NullPointerException()
    open fun tryExtract(): List<T>? = null
    /**
     * Reloading, LoadingMore and Error with data become Success with the same list, and every
     * other state returns itself.
     */
    open fun tryCastToSuccess(): UiListState<T> = this

    open fun tryExtractMessage(withData: Boolean? = null): String? = null

    open fun toLoading(): UiListState<T> = Loading()
    /**
     * NotRequested and Loading inherit this and stay unchanged, since they have no list to page
     * from.
     */
    open fun toLoadingMore(): UiListState<T> = this

    /**
     * NotRequested and Loading ignore the list passed in.
     */
    open fun setData(data: List<T>): UiListState<T> = this

    abstract fun <R> map(mapper: (T) -> R): UiListState<R>

    abstract fun <R> mapList(mapper: (List<T>) -> List<R>): UiListState<R>

    abstract fun toUnit(): UiListState<Unit>

    open fun toError(message: String): UiListState<T> = Error(message)

    data class Success<T>(val data: List<T>) : UiListState<T>() {
        override val isSuccess: Boolean get() = true

        override fun extract(): List<T> = data
        override fun tryExtract(): List<T> = data
        override fun <R> map(mapper: (T) -> R): UiListState<R> = Success(data.map(mapper))
        override fun <R> mapList(mapper: (List<T>) -> List<R>): Success<R> = Success(mapper(data))
        override fun setData(data: List<T>): UiListState<T> = Success(data)
        override fun toError(message: String): UiListState<T> = Error(message, data)
        // Keeps the current rows by moving to Reloading instead of an empty Loading.
        override fun toLoading(): UiListState<T> = Reloading(data)
        override fun toLoadingMore(): LoadingMore<T> = LoadingMore(data)
        // For example, Success(listOf(a, b)) becomes Success(listOf(Unit)) and an empty Success
        // stays empty. Both results use the shared companion lists, so identity equality treats
        // any two results with the same emptiness as equal.
        override fun toUnit(): Success<Unit> = Success(if (data.isEmpty()) unitEmptyList else unitList)

        // Equal only when both hold the very same list instance
        override fun equals(other: Any?): Boolean = other === this || other is Success<*> && other.data === data
    }

    data class LoadingMore<T>(val data: List<T>) : UiListState<T>() {
        override val isLoadingMore: Boolean get() = true
        override val isKindOfLoad: Boolean get() = true

        override fun extract(): List<T> = data

        override fun tryExtract(): List<T> = data

        override fun <R> map(mapper: (T) -> R): LoadingMore<R> {
            return LoadingMore(data.map(mapper))
        }

        override fun <R> mapList(mapper: (List<T>) -> List<R>): LoadingMore<R> {
            return LoadingMore(mapper(data))
        }

        override fun setData(data: List<T>): LoadingMore<T> = LoadingMore(data)

        override fun toError(message: String): Error<T> = Error(message, data)

        override fun toLoading(): Reloading<T> = Reloading(data)

        override fun toUnit(): LoadingMore<Unit> = LoadingMore(if (data.isEmpty()) unitEmptyList else unitList)

        /**
         * Turns the in-progress page load back into plain Success over the rows already held.
         */
        override fun tryCastToSuccess(): Success<T> = Success(data)

        // Any two LoadingMore states are treated as equal, regardless of their data
        override fun equals(other: Any?): Boolean = other is LoadingMore<*>

        /**
         * Constant, since every LoadingMore is equal to every other.
         */
        override fun hashCode(): Int = 3
    }

    /**
     * Holds no list and uses every base default, so toLoading moves it to Loading and toError
     * gives an Error without data.
     */
    class NotRequested<T> : UiListState<T>() {
        override fun <R> map(mapper: (T) -> R): UiListState<R> {
            return NotRequested()
        }

        override fun <R> mapList(mapper: (List<T>) -> List<R>): UiListState<R> {
            return NotRequested()
        }

        override fun toUnit(): NotRequested<Unit> = NotRequested()

        override fun equals(other: Any?): Boolean = other is NotRequested<*>

        override fun hashCode(): Int = 4
    }

    /**
     * Uses the data class equality, so two Reloading states compare their lists by content, unlike
     * Success.
     */
    data class Reloading<T>(val data: List<T>) : UiListState<T>() {
        override val isReloading: Boolean get() = true
        override val isKindOfLoad: Boolean get() = true

        override fun extract(): List<T> = data

        override fun <R> map(mapper: (T) -> R): Reloading<R> {
            return Reloading(data.map(mapper))
        }

        override fun <R> mapList(mapper: (List<T>) -> List<R>): Reloading<R> {
            return Reloading(mapper(data))
        }

        override fun setData(data: List<T>): Reloading<T> = Reloading(data)

        override fun toError(message: String): Error<T> = Error(message, data)

        /**
         * A second refresh request keeps the current state and its data.
         */
        override fun toLoading(): Reloading<T> = this

        override fun toLoadingMore(): LoadingMore<T> = LoadingMore(data)

        override fun toUnit(): Reloading<Unit> = Reloading(if (data.isEmpty()) unitEmptyList else unitList)

        override fun tryCastToSuccess(): Success<T> = Success(data)

        override fun tryExtract(): List<T> = data
    }

    /**
     * A null data value means the failure happened with nothing loaded before it.
     */
    data class Error<T>(val message: String = "", val data: List<T>? = null) : UiListState<T>() {
        override fun extract(): List<T> = data!!

        override fun <R> map(mapper: (T) -> R): UiListState<R> {
            return Error(message, data?.map(mapper))
        }

        override fun <R> mapList(mapper: (List<T>) -> List<R>): UiListState<R> {
            return Error(message, data?.let { mapper(it) })
        }

        override fun setData(data: List<T>): UiListState<T> = Error(message, data)

        /**
         * Returning the same instance when the message is unchanged keeps repeated errors equal by
         * reference too.
         */
        override fun toError(message: String): UiListState<T> =
            if (message == this.message) this else Error(message, data)

        /**
         * An Error with data goes to Reloading and keeps its rows, while one without data goes to
         * Loading; toLoadingMore below falls back the same way.
         */
        override fun toLoading(): UiListState<T> = data?.let { Reloading(it) } ?: Loading()

        override fun toLoadingMore(): UiListState<T> = data?.let { LoadingMore(it) } ?: Loading()

        override fun toUnit(): Error<Unit> =
            Error(message, data?.let { if (it.isEmpty()) unitEmptyList else unitList })

        override fun tryCastToSuccess(): UiListState<T> = data?.let { Success(it) } ?: this

        override fun tryExtract(): List<T>? = data

        // Returns the message unless withData is given and does not match whether data is present
        override fun tryExtractMessage(withData: Boolean?): String? {
            // For example, withData = true with data == null gives (false) != true and returns
            // null, and withData = null always returns the message.
            if ((data != null) != withData && withData != null) {
                return null
            }
            return message
        }
    }

    /**
     * Holds no list, so every mapping gives a fresh Loading and toLoading returns this same
     * instance.
     */
    class Loading<T> : UiListState<T>() {

        override val isLoading get() = true

        override val isKindOfLoad: Boolean get() = true

        override fun <R> map(mapper: (T) -> R): Loading<R> {
            return Loading()
        }

        override fun <R> mapList(mapper: (List<T>) -> List<R>): Loading<R> {
            return Loading()
        }

        override fun toUnit(): Loading<Unit> {
            return Loading()
        }

        override fun equals(other: Any?): Boolean {
            return other is Loading<*>
        }

        /**
         * Constant, because every Loading equals every other.
         */
        override fun hashCode(): Int {
            return 0
        }

        override fun toLoading(): Loading<T> {
            return this
        }
    }

    companion object {
        /**
         * Shared instances let toUnit results of the same emptiness match under the identity check
         * in Success.equals.
         */
        private val unitList = listOf(Unit)
        private val unitEmptyList = emptyList<Unit>()
    }
}
