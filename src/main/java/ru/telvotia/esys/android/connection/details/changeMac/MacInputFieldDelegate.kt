/*
 * Builds a six-field MAC-address editor for Compose, where each field holds one two-hex-digit
 * group and the groups are joined with colons into the full address. rememberMacInputFieldDelegate
 * keeps text, focus requesters and the error message in remembered state and wraps them in
 * per-field delegates. Every accepted text change goes through setMacTextFieldValues, which spills
 * overlong input into following fields and moves focus forward. Validation compares the joined
 * address with the old one, and once an error is shown each edit rechecks it so the message clears
 * as soon as the input is valid.
 */
package ru.telvotia.esys.android.connection.details.changeMac

import ru.telvotia.esys.android.common.field.ValidationDelegate
import ru.telvotia.esys.android.common.field.content.InputWarningDelegate
import ru.telvotia.esys.android.common.field.delegate.InputFieldContainerDelegate
import ru.telvotia.esys.android.common.field.delegate.TextInputFieldDelegate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

interface MacInputFieldDelegate : InputFieldContainerDelegate, InputWarningDelegate, ValidationDelegate {

    val oldMac: String

    val macFieldDelegates: Array<TextInputFieldDelegate>

    override val focused: Boolean get() = macFieldDelegates.any { it.focused }

    override val error: Boolean get() = errorMessage != null

    override val valid: Boolean get() = errorMessage == null

    fun onDeletePressed()

}

/**
 * Joins the field texts with ':' between them, e.g. AA, BB, CC, DD, EE, FF give
 * "AA:BB:CC:DD:EE:FF".
 */
fun MacInputFieldDelegate.getMac() = macFieldDelegates.getMac { it.textFieldValue.text }

/**
 * The star also lets an empty string match, and the field setter additionally accepts empty text
 * explicitly.
 */
val macRegex = Regex("^[0-9A-Fa-f]*$")

private inline fun <T> Array<T>.getMac(crossinline getString: (T) -> (String)) = this.joinToString(":") { getString(it) }

fun checkMacTextFieldValue(
    errorMessageState: MutableState<String?>,
    textFieldValueStates: Array<MutableState<TextFieldValue>>,
    oldMac: String,
): Boolean {
    var hasError = false
    // Every field must hold exactly two characters; a single short field, e.g. "A", marks the
    // whole address invalid before the old-address comparison runs.
    val hasInvalidLengthTextFieldValue = textFieldValueStates.any { it.value.text.length != 2 }

    errorMessageState.value = if (hasInvalidLengthTextFieldValue) "Неверный MAC-адрес"
    else {
        // The comparison is case-sensitive, so "aa:..." differs from "AA:...". The flag is set
        // only in the branch that clears the message, so the function returns true when both
        // checks pass and false otherwise.
        if (textFieldValueStates.getMac { it.value.text } == oldMac) "Новый MAC-адрес совпадает со старым"
        else null.apply { hasError = true }
    }

    return hasError
}

@Composable
fun rememberMacInputFieldDelegate(
    vararg keys: Any,
    oldMac: String,
    isEnabled: () -> Boolean = { true }
): MacInputFieldDelegate {
    val coroutineScope = rememberCoroutineScope()
    val textFieldValueStates = Array(6) { index ->
        rememberSaveable(stateSaver = TextFieldValue.Saver) {
            // oldMac is read as two-character groups at offsets 0, 3, ..., 15, so it must be at
            // least 17 characters long or substring throws; the cursor starts after the group's
            // text.
            val text = oldMac.substring(index * 3, index * 3 + 2)
            mutableStateOf(TextFieldValue(text, TextRange(text.length)))
        }
    }
    val focusRequesters = Array(6) { remember { FocusRequester() } }
    val errorMessageState = rememberSaveable { mutableStateOf<String?>(null) }

    val macTextFieldDelegates = Array<TextInputFieldDelegate>(6) { index ->
        val focusRequester = focusRequesters[index]
        val isFocused = remember { mutableStateOf(false) }

        // Each field delegate is rebuilt when its index, the scope, any field's state object,
        // oldMac or its focus requester changes.
        remember(index, coroutineScope, *textFieldValueStates, oldMac, focusRequester) {
            object : TextInputFieldDelegate {
                override var textFieldValue: TextFieldValue
                    get() = textFieldValueStates[index].value
                    set(value) {
                        // Non-hex input is dropped without updating the state, so the field keeps
                        // its previous value.
                        if (value.text.isEmpty() || value.text.matches(macRegex)) {
                            setMacTextFieldValues(coroutineScope, index, value, textFieldValueStates, focusRequesters)

                            // Validation runs during typing only once a message is already shown,
                            // so no error appears before checkValidation is first called.
                            if (errorMessageState.value != null) checkMacTextFieldValue(errorMessageState, textFieldValueStates, oldMac)
                        }
                    }
                override var focused: Boolean
                    get() = isFocused.value
                    set(value) {
                        isFocused.value = value
                    }
                override val focusRequester: FocusRequester get() = focusRequester
                override val enabled: Boolean get() = isEnabled()
                override val visualTransformation: VisualTransformation get() = VisualTransformation.None
            }
        }
    }

    return remember(*keys, *macTextFieldDelegates, oldMac, errorMessageState) {
        object : MacInputFieldDelegate {
            override val oldMac get() = oldMac
            override val macFieldDelegates get() = macTextFieldDelegates
            override val errorMessage get() = errorMessageState.value
            override val enabled get() = isEnabled()

            override fun onDeletePressed() {
                // Moves focus to the previous field with its cursor at the end; if no field is
                // focused (index -1) or the first field is focused, nothing happens.
                macTextFieldDelegates.indexOfFirst { it.focused }.let { focusedIndex ->
                    if (focusedIndex >= 1 && focusedIndex <= macTextFieldDelegates.lastIndex) {
                        val prevIndex = focusedIndex - 1

                        textFieldValueStates[prevIndex].let {
                            val prevLength = it.value.text.length
                            it.value = it.value.copy(selection = TextRange(prevLength))
                        }

                        focusRequesters[prevIndex].requestFocus()
                    }
                }
            }

            override fun checkValidation() = checkMacTextFieldValue(errorMessageState, textFieldValueStates, oldMac)
        }
    }
}

fun setMacTextFieldValues(
    coroutineScope: CoroutineScope,
    index: Int,
    textFieldValue: TextFieldValue,
    textFieldValueStates: Array<MutableState<TextFieldValue>>,
    focusRequesters: Array<FocusRequester>,
) {
    val textFieldState = textFieldValueStates[index]

    val text = textFieldValue.text

    // E.g. typing "ABC" into field 0 keeps "AB" there and passes "C" on to field 1.
    if (text.length > 2) {
        // Keep the first two characters here; the rest spills over into the next field
        val fieldText = text.substring(0, 2)
        textFieldState.value = textFieldValue.copy(text = fieldText, selection = TextRange(2))

        // In the last field the extra characters are cut off and go nowhere.
        if (index < textFieldValueStates.lastIndex) {
            // Shifts the selection into the coordinates of the spilled text, clamped at 0: a
            // cursor at 3 in "ABC" becomes 1 in "C".
            val selection = textFieldValue.selection.let {
                val start = (it.start - 2).coerceAtLeast(0)
                val end = (it.end - 2).coerceAtLeast(start)

                TextRange(start, end)
            }

            val nextIndex = index + 1
            val nextFieldState = textFieldValueStates[nextIndex]

            // Spill-over only fills an empty next field, recursing so a long paste can fill
            // several fields; a non-empty next field keeps its text, the extra characters are
            // lost, and focus moves there with the cursor at its start.
            if (nextFieldState.value.text.isEmpty()) {
                val needFillText = text.substring(2)
                setMacTextFieldValues(
                    coroutineScope,
                    nextIndex,
                    textFieldValue.copy(
                        text = needFillText,
                        selection = selection
                    ),
                    textFieldValueStates,
                    focusRequesters
                )
            } else {
                coroutineScope.launch {
                    focusRequesters[nextIndex].requestFocus()
                }
                nextFieldState.value = nextFieldState.value.copy(selection = TextRange(0))
            }
        }
    } else if (text.length == 2) {
        // Field just became full: move focus to the next one
        if (textFieldState.value.text.length < 2 && index < focusRequesters.lastIndex) {
            val nextIndex = index + 1
            coroutineScope.launch {
                focusRequesters[nextIndex].requestFocus()
            }
            textFieldValueStates[nextIndex].let {
                it.value = it.value.copy(selection = TextRange(0))
            }
        }
        textFieldState.value = textFieldValue
    } else {
        // With zero or one character, focus is requested for this same field, e.g. after it was
        // cleared or a group was shortened.
        coroutineScope.launch {
            focusRequesters[index].requestFocus()
        }
        textFieldState.value = textFieldValue
    }
}
