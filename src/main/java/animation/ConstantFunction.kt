package animation

import kotlin.jvm.internal.Lambda

// kind 0 tests equality with the value; other kinds always return the value.
class ConstantFunction(
    @JvmField val kind: Int,
    @JvmField val value: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kind 0 yields a Boolean. Other kinds ignore p1.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> p1 == value
        else -> value
    }
}
