/*
 * Lambda that creates a new Compose state holding an empty TextFieldValue. Writing a structurally
 * equal value triggers no recomposition.
 */
package ru.telvotia.esys.android.auth.loginPassword

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.text.input.TextFieldValue

private val PasswordTextState = { mutableStateOf(TextFieldValue(), structuralEqualityPolicy()) }
