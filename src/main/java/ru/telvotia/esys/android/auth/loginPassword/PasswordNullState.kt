/*
 * Lambda that creates a new Compose state starting at null. Writing an equal value does not notify
 * readers.
 */
package ru.telvotia.esys.android.auth.loginPassword

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

private val PasswordNullState = { mutableStateOf<Any?>(null, structuralEqualityPolicy()) }
