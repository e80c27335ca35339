/*
 * Supplies pager page content by index. Index 0 shows PageTariff with the tariff scroll state,
 * index 1 shows PageMacroServices with the macro-services scroll state, and any other index emits
 * only an empty Z/q pair. Each shown page gets x0.n_2.b wrapped by a_2.h with a
 * ConnectionDetailsMapLambda built from its index and pagerSize. The companion setters write to
 * pagerSize keys 0 and 1, the same keys that ConnectionDetailsPagerSizeModifier looks up with the
 * pager's e().
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.e3_2
import androidx.compose.runtime.k1_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.layout.a_2
import b0.f0_2
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import app.dispatch.m2_2
import ru.telvotia.esys.android.connection.details.ConnectionDetailsMapLambda
import q2.j_2

class ConnectionDetailsPagerContent(
    private val viewModel: ConnectionDetailsViewModel,
    private val tariffScrollState: m2_2,
    private val pagerSize: Map<Int, k1_2>,
    private val macroServicesScrollState: m2_2,
) : Function4<f0_2, Int, n_2, Int, Unit> {

    override fun invoke(
        page: f0_2,
        index: Int,
        composer: n_2,
        baseline: Int
    ) {
        val emptySlot = m_2.a
        val baseModifier = x0.n_2.b
        val composerImpl = composer as r_2
        // Each branch closes every Z it opens with q(false), so the nesting stays balanced in all
        // three cases.
        if (index != 0) {
            if (index != 1) {
                composerImpl.Z(604210076)
                composerImpl.q(false)
            } else {
                composerImpl.Z(-1643090911)
                composerImpl.Z(-1643083222)
                // Remembered callback that stores the measured size of page 1
                val changed = composerImpl.i(pagerSize)
                var onSizeChanged = composerImpl.N()
                // The cached lambda is replaced only when i reports that pagerSize changed or the
                // slot still holds m_2.a, so a recomposition with the same map reuses it.
                if (changed || onSizeChanged === emptySlot) {
                    onSizeChanged = ConnectionDetailsMapLambda(1, pagerSize)
                    composerImpl.j0(onSizeChanged)
                }
                @Suppress("UNCHECKED_CAST")
                val sizeCallback = onSizeChanged as Function1<j_2, Unit>
                // This closes the inner Z before the page is emitted; the outer Z is closed after
                // the page call.
                composerImpl.q(false)
                PageMacroServices(
                    viewModel,
                    macroServicesScrollState,
                    a_2.h(baseModifier, sizeCallback),
                    composerImpl,
                    0,
                    0
                )
                composerImpl.q(false)
            }
        } else {
            composerImpl.Z(-1643105077)
            composerImpl.Z(-1643097822)
            // Remembered callback that stores the measured size of page 0
            val changed = composerImpl.i(pagerSize)
            var onSizeChanged = composerImpl.N()
            if (changed || onSizeChanged === emptySlot) {
                onSizeChanged = ConnectionDetailsMapLambda(0, pagerSize)
                composerImpl.j0(onSizeChanged)
            }
            @Suppress("UNCHECKED_CAST")
            val sizeCallback = onSizeChanged as Function1<j_2, Unit>
            composerImpl.q(false)
            PageTariff(
                viewModel,
                tariffScrollState,
                a_2.h(baseModifier, sizeCallback),
                composerImpl,
                0,
                0
            )
            composerImpl.q(false)
        }
    }


    companion object {

        @JvmStatic
        fun setTariffPageSize(
            pagerSize: Map<Int, k1_2>,
            event: j_2
        ): Unit {
            // A missing key 0 leaves the map untouched; a present entry must be an e3_2, or the
            // cast throws.
            val state = pagerSize[0]
            // Example: event.a = (400L shl 32) or 720L keeps only 720, which is passed to i.
            if (state != null) {
                // Lower 32 bits of the packed size value
                (state as e3_2).i((event.a and 0xffffffffL).toInt())
            }
        }

        @JvmStatic
        fun setMacroServicesPageSize(
            pagerSize: Map<Int, k1_2>,
            event: j_2
        ): Unit {
            // Same as setTariffPageSize, but for key 1.
            val state = pagerSize[1]
            if (state != null) {
                // Lower 32 bits of the packed size value
                (state as e3_2).i((event.a and 0xffffffffL).toInt())
            }
        }
    }
}
