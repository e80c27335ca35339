/*
 * Builds a coroutine dispatcher bound to the main looper whose Handler posts asynchronous
 * messages, which synchronization barriers do not hold back. The file-level suppression lets this
 * code construct the coroutine library's internal HandlerContext directly. Any failure while
 * building it leaves the dispatcher null instead of crashing class loading.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext as ImmediateHandler

abstract class MainThreadHandler {

    companion object {
        const val ZERO = 0

        /**
         * Initialised once, when the companion is first loaded; runCatching turns any exception
         * from reflection or construction into null.
         */
        private val handler =
            kotlin.runCatching { ImmediateHandler(createHandler(Looper.getMainLooper())) }
                .getOrNull()

        // Creates an asynchronous handler; below API 28 the hidden (Looper, Callback, async) constructor is used.
        fun createHandler(looper: Looper): Handler {
            // From API 28 the public static createAsync factory is called reflectively.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            }
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                )
                // Passes a null callback and true for the async flag; only a missing constructor
                // is caught here, and other reflection errors propagate to the caller.
                return constructor.newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
            }
            // A plain synchronous Handler is the last resort when the async constructor does not
            // exist.
            return Handler(looper)
        }

        @Volatile
        private var choreographer: Choreographer? = null
    }

}
