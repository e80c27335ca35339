/*
 * Kotlin helpers that read strings, plurals and arrays through the application held by AppContext,
 * cache a computed value in a map (strongly, softly or weakly held) only when the key misses, and
 * check whether a TalkBack service is on. The file also holds a coroutine helper that runs a block
 * alongside a delay, a Compose state that keeps its last good value, number formatting with
 * banker's rounding, an ordered builder from a sequence of keyed items, and density-based unit
 * conversions.
 */
package ru.telvotia.esys.android.common.utils

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.res.Configuration
import android.view.accessibility.AccessibilityManager
import androidx.annotation.ArrayRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import ru.telvotia.esys.android.common.app.AppConstants
import ru.telvotia.esys.android.common.app.AppContext

inline fun <K : Any, V : Any> MutableMap<K, V>.getOrGetDefault(key: K, defaultValue: V): V {
    // Values are non-null, so a null from get means the key is absent; only then is the default
    // stored and returned.
    return get(key) ?: defaultValue.also { put(key, it) }
}

fun getString(@StringRes id: Int): String {
    return AppContext.app.getString(id)
}

fun getString(@StringRes id: Int, vararg arg: Any): String {
    return AppContext.app.getString(id, *arg)
}

@JvmName("getStringOf")
fun @receiver:StringRes Int.getString(): String = AppContext.app.getString(this)

@JvmName("getStringOf")
fun @receiver:StringRes Int.getString(vararg arg: Any): String = AppContext.app.getString(this, *arg)

@get:JvmName("stringOf")
val @receiver:StringRes Int.string: String get() = AppContext.app.getString(this)

/**
 * The factory runs only on a miss, so a costly default is never built for a present key.
 */
inline fun <K : Any, V : Any> MutableMap<K, V>.getOrGetDefault(key: K, defaultValueFactory: () -> V): V {
    return get(key) ?: defaultValueFactory().also { put(key, it) }
}

inline fun <reified T:Any> getLazy(default:()->T, crossinline getter: () -> T?, crossinline setter:(T)->Unit):T
{
    return getter() ?: default().also { setter(it) }
}

inline fun <K : Any, V : Any> MutableMap<K, SoftReference<V>>.getOrGetDefaultSoft(key: K, defaultValueFactory: () -> V): V {
    // A reference the collector has cleared also reads as null, so the value is rebuilt and a
    // fresh reference replaces the stale one.
    return get(key)?.get() ?: defaultValueFactory().also { put(key, SoftReference(it)) }
}

inline fun <K : Any, V : Any> MutableMap<K, WeakReference<V>>.getOrGetDefaultWeak(key: K, defaultValueFactory: () -> V): V {
    return get(key)?.get() ?: defaultValueFactory().also { put(key, WeakReference(it)) }
}

fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg arg: Any): String {
    return AppContext.app.resources.getQuantityString(id, quantity, *arg)
}

fun Context.getQuantityStringByLocale(@PluralsRes id: Int, quantity: Int, vararg arg: Any): String {
    // A copy is changed so the receiver's own configuration stays as it was.
    var configuration = Configuration(this.resources.configuration);
    // Russian plural rules apply whatever the device locale, so quantity 21 picks the "one" form.
    configuration.setLocale(Locale("ru"));
    var localizedContext: Context = this.createConfigurationContext(configuration);
    return localizedContext.resources.getQuantityString(id, quantity, *arg);
}

fun getStringArray(@ArrayRes id: Int): Array<String> {
    return AppContext.app.resources.getStringArray(id)
}

fun isTalkBackEnabled(context: Context): Boolean {
    val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    val enabledServices = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
    // Only spoken-feedback services are listed, and a match is any id containing "TalkBack"; an
    // empty list gives false.
    for (enabledService in enabledServices) {
        val enabledServiceInfo = enabledService.id
        if (enabledServiceInfo.contains("TalkBack"))
            return true
    }

    return false
}

// Starts the block asynchronously, waits for the delay and then returns the block's result.
suspend fun <T> CoroutineScope.postDelayed(delay: Duration=AppConstants.UI_DELAY_SHORT,block: suspend CoroutineScope.() -> T):T{
    // The block runs while the delay counts down, so the call takes about the longer of the two;
    // an exception from the block is rethrown by await.
    val dif = async(Dispatchers.Default, block = block)
    delay(delay)
    return dif.await()
}

@Composable
fun <T> rememberCachedState(result:()->T):State<T>
{
    return remember {
        // The first value is computed eagerly, so an exception here escapes, since there is no
        // earlier value to fall back on.
        var cached=result()
        derivedStateOf {
            try {
                cached=result()
            } catch (e: Throwable) {
                // keep the last successfully computed value
            }
            cached
        }
    }
}

fun Number.roundToString(scale: Int = 2): String {
    // The exact binary value of the double is rounded: 2.675 is stored just below 2.675 and gives
    // "2.67", while 0.125 is exact and HALF_EVEN gives "0.12".
    return BigDecimal(this.toDouble()).setScale(scale, RoundingMode.HALF_EVEN).toString()
}

fun <T> sortedEnumList(sequenceCallback: suspend SequenceScope<Pair<Int, T>>.() -> Unit):List<T>
{
    // The sort is stable, so items with equal keys keep their emitted order; emitting (2,"b") then
    // (1,"a") gives ["a","b"].
    return sequence(sequenceCallback).sortedBy { it.first }.map { it.second }.toList()
}

@Composable
fun TextUnit.toDp(): Dp {
    // The density is read from the current composition, so the result follows the density in
    // effect where it is called.
    return with(LocalDensity.current) {
        this@toDp.toDp()
    }
}

@Composable
fun Dp.toPx(): Float {
    return with(LocalDensity.current) {
        this@toPx.toPx()
    }
}

@Composable
fun TextUnit.toPx(): Float {
    return with(LocalDensity.current) {
        this@toPx.toPx()
    }
}
