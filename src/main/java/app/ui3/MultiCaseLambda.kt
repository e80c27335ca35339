/*
 * Six shared one-argument lambdas are kept in the companion object, one per id. Ids 0, 3 and 4 act
 * as pointer filters: 0 and 3 accept every change, and 4 rejects mouse input. Id 1 picks a
 * BringIntoViewSpec from the composition's LocalContext, and ids 2 and 5 only read their argument
 * and return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui3

import android.content.Context
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.PivotBringIntoViewSpec
import androidx.compose.runtime.CompositionLocalAccessorScope as z1_2
import androidx.compose.ui.geometry.Offset as PointOffset
import androidx.compose.ui.input.pointer.PointerInputChange as PointerChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.LocalContext
import kotlin.jvm.internal.Lambda

public class MultiCaseLambda(@JvmField public val id: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Returns true for ids 0 and 3; for any other id it accepts only changes whose pointer type is
     * not Mouse.
     */
    public fun accepts(change: PointerChange): Boolean {
        return when (id) {
            0 -> true
            3 -> true
            else -> change.type != PointerType.Mouse
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> accepts(p1 as PointerChange)

            1 -> {
                // Reading LocalContext needs a composition-local accessor scope, so this case must
                // be invoked with one.
                val locals = p1 as z1_2
                // Devices with the leanback feature get the TV spec
                if (!(with(locals) { LocalContext.currentValue } as Context).packageManager
                        .hasSystemFeature("android.software.leanback")
                ) {
                    BringIntoViewSpec.DefaultBringIntoViewSpec
                } else {
                    PivotBringIntoViewSpec
                }
            }

            2 -> {
                (p1 as PointOffset).packedValue
                // The offset is only read, so a non-offset argument throws; this case always
                // yields Unit.
                Unit
            }

            3 -> accepts(p1 as PointerChange)

            4 -> accepts(p1 as PointerChange)

            else -> {
                (p1 as Number).toFloat()
                Unit
            }
        }
    }

    public companion object {
        @JvmField public val firstCase: MultiCaseLambda = MultiCaseLambda(0)

        @JvmField public val secondCase: MultiCaseLambda = MultiCaseLambda(1)

        @JvmField public val thirdCase: MultiCaseLambda = MultiCaseLambda(2)

        @JvmField public val fourthCase: MultiCaseLambda = MultiCaseLambda(3)

        @JvmField public val fifthCase: MultiCaseLambda = MultiCaseLambda(4)

        @JvmField public val sixthCase: MultiCaseLambda = MultiCaseLambda(5)
    }
}
