/*
 * Lambda that creates a new Compose boolean state starting at false. Each call yields a separate
 * state.
 */
package ru.telvotia.esys.android.auth.loginPassword

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

private val PasswordVisibleState = { mutableStateOf(false, structuralEqualityPolicy()) }
