/*
 * Gathers the app's colors as Compose ColorProducer objects in one shared object. Most theme
 * colors are lambdas that read ResourcesState.instance.value each time they are invoked, so the
 * color returned follows whatever resource set that holds at that moment. The rest are
 * CachedColorProducer instances built from one fixed Color, so they never change with
 * ResourcesState.
 */
package ru.telvotia.esys.android.common.app

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import ru.telvotia.esys.android.common.CachedColorProducer
import ru.telvotia.esys.android.common.ResourcesState

object AppColors {

    /**
     * Each of these lambdas looks up its field only when invoked, not when AppColors is
     * initialised, so a producer obtained once still yields the current value after
     * ResourcesState.instance changes.
     */
    val primary = ColorProducer { ResourcesState.instance.value.primary }
    val onPrimary = ColorProducer { ResourcesState.instance.value.onPrimary }
    val onSurface = ColorProducer { ResourcesState.instance.value.onSurface }
    val surface = ColorProducer { ResourcesState.instance.value.surface }
    val surface2 = ColorProducer { ResourcesState.instance.value.surface2 }
    val surface3 = ColorProducer { ResourcesState.instance.value.surface3 }
    val background = ColorProducer { ResourcesState.instance.value.background }
    val outline = ColorProducer { ResourcesState.instance.value.outline }
    val inputSearch = ColorProducer { ResourcesState.instance.value.inputSearch }
    val divider = ColorProducer { ResourcesState.instance.value.divider }
    val primaryContainer = ColorProducer { ResourcesState.instance.value.primaryContainer }
    val onPrimaryContainer = ColorProducer { ResourcesState.instance.value.onPrimaryContainer }
    val red = ColorProducer { ResourcesState.instance.value.red }
    val green = ColorProducer { ResourcesState.instance.value.green }
    /**
     * Orange sits among the theme colors but uses a fixed literal instead of a ResourcesState
     * field, so it stays the same whatever ResourcesState holds.
     */
    val orange = CachedColorProducer(Color(0xFFFF9F47))
    val shimmer = ColorProducer { ResourcesState.instance.value.shimmer }
    val lightRipple = CachedColorProducer(Color.White)
    val darkRipple = CachedColorProducer(Color.Black)
    val shadowColor = CachedColorProducer(Color(0x12000000))
    /**
     * The float constructor takes red, green, blue and alpha, so this is black with alpha 0.8.
     */
    val scrimColor = CachedColorProducer(Color(0f, 0f, 0f, 0.8f))
    val ixlaVioInternet = CachedColorProducer(Color(0xFF4E8AFE))
    val ixlaVioITV = CachedColorProducer(Color(0xFFFF477B))
    val ixlaVioKTV = CachedColorProducer(Color(0xFFF78F1E))
    val ixlaVioCTV = CachedColorProducer(Color(0xFFFFD43D))
    val ixlaVioTelephony = CachedColorProducer(Color(0xFF54D9F8))
    val ixlaVioIntercom = CachedColorProducer(Color(0xFF5795C4))
    val ixlaVioGuard = CachedColorProducer(Color(0xFF4C54B8))
    val ixlaVioVideoSurveillance = CachedColorProducer(Color(0xFFB598D0))
    val ixlaVioParking = CachedColorProducer(Color(0xFF4AC4F8))
    val ixlaVioGate = CachedColorProducer(Color(0xFF6BDDDD))
    val ixlaVioLease = CachedColorProducer(Color(0xFF36A89E))
    val ixlaVioInstallmentPlan = CachedColorProducer(Color(0xFF21A037))
    val ixlaVioOnetimePayment = CachedColorProducer(Color(0xFFFFA48F))
    val ixlaVioPromotion = CachedColorProducer(Color(0xFFFFCB47))
    val ixlaVioTariff = CachedColorProducer(Color(0xFF0075FF))
    val ixlaVioOther = CachedColorProducer(Color(0xFF275CA8))
    /**
     * Unlike the other ixlaVio entries, whose alpha byte is FF, this literal has alpha 0x3F and so
     * draws partly transparent.
     */
    val ixlaVioMTSS = CachedColorProducer(Color(0x3FE40523))

    /**
     * These light and dark variants are fixed literals, so they keep their values whatever
     * ResourcesState.instance holds.
     */
    val lightBackground = CachedColorProducer(Color(0xFFF6F6F6))
    val lightOutline = CachedColorProducer(Color(0xFF96979C))

    val darkBackground = CachedColorProducer(Color(0xFF000000))
    val onDarkBackground = CachedColorProducer(Color(0xFFFFFFFF))
    val darkOnSurface = CachedColorProducer(Color(0xFFFFFFFF))

    val promisedPaymentInfo = CachedColorProducer(Color(0xFFFFF1E3))
    val connectionBlockedInfo = CachedColorProducer(Color(0xFFFAE1E0))
}
