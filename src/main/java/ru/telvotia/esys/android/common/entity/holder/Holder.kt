/*
 * A mutable box for one value, plus a Saver that saves the bare value and wraps it in a new Holder
 * on restore.
 */
package ru.telvotia.esys.android.common.entity.holder

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

class Holder<T>(var value: T) {
    companion object {

        private val Saver: Saver<Holder<Any>, Any> =
            object : Saver<Holder<Any>, Any> {
                override fun SaverScope.save(value: Holder<Any>): Any? = value.value

                override fun restore(value: Any): Holder<Any>? = Holder(value)
            }

        /**
         * The one untyped Saver is cast to each requested T.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> autoSaver(): Saver<Holder<T>, T> = Saver as Saver<Holder<T>, T>

    }

}
