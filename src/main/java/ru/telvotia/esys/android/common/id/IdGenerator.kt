package ru.telvotia.esys.android.common.id

import androidx.compose.runtime.saveable.Saver
import java.util.concurrent.atomic.AtomicInteger

/**
 * Id generator
 *
 * @param startCounter Initial counter value
 *
 */
class IdGenerator(
    startCounter: Int = 0,
) {

    /**
     * Atomic, so concurrent callers never receive the same id.
     */
    private val counter: AtomicInteger = AtomicInteger(startCounter)

    /**
     * Get current id
     */
    val currentId: Int
        get() = counter.get()

    /**
     * Increment id
     */
    val uniqueId: Int
        get() = counter.addAndGet(1)

    /** Increment id, for callers that ask for it as a function */
    @JvmName("nextUniqueId")
    fun getUniqueId(): Int = uniqueId

    /** Is it first initialized */
    val isNew: Boolean
        get() = counter.get() == 0

    companion object {

        /**
         * [Saver] for [IdGenerator]
         */
        val Saver: Saver<IdGenerator, *> = Saver(
            save = { it.currentId },
            restore = { IdGenerator(it) },
        )
    }

}
