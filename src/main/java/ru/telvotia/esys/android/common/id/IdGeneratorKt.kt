/*
 * Provides Compose helpers that hand out integer ids from an IdGenerator that survives saved
 * state.
 */
@file:JvmName("IdGeneratorKt")

package ru.telvotia.esys.android.common.id

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf

/** [CompositionLocal] of [IdGenerator] */
val LocalIdGenerator = staticCompositionLocalOf { IdGenerator() }

/** Get remembered unique id */
@Composable
fun rememberId(): Int {
    val generator = LocalIdGenerator.current

    // The id is saved, so the generator advances only on first composition; a fresh generator
    // yields 1 first.
    return rememberSaveable {
        generator.uniqueId
    }
}

/** Get remember [IdGenerator] */
@Composable
fun rememberIdGenerator(): IdGenerator {
    // The saver keeps currentId and restores at that count, so later ids continue without
    // repeating.
    return rememberSaveable(saver = IdGenerator.Saver) {
        IdGenerator()
    }
}
