/*
 * Wraps ValidatedTextInputField so that it is scrolled into view when it gains focus, and is
 * scrolled to the cursor rectangle from its text-layout callback. bringIntoView is a suspend call
 * and these callbacks are not, so both requests are launched on a coroutine scope remembered by
 * the composition. The delegate's text field value supplies the cursor position used to find that
 * rectangle.
 */
package ru.telvotia.esys.android.common.field.content

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.field.delegate.ValidatedTextInputFieldDelegate

/**
 * TextField with auto scroll on input
 */

@Composable
fun
  AutoScrolledValidatedTextInputField(
  delegate: ValidatedTextInputFieldDelegate,
  modifier: Modifier = Modifier,
  keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
  keyboardActions: KeyboardActions = KeyboardActions.Default,
  enabled: Boolean = false,
  maxLines: Int = Int.MAX_VALUE,
  minLines: Int = 1,
  label: String = "",
  bringIntoViewRequester: BringIntoViewRequester = remember { BringIntoViewRequester() }
) {
  val scope = rememberCoroutineScope()

  ValidatedTextInputField(
    modifier =
      modifier
        .bringIntoViewRequester(bringIntoViewRequester)
        .onFocusChanged {
          // Focus changes fire on both gain and loss, and only gaining focus scrolls.
          if (it.isFocused) {
            scope.launch {
              bringIntoViewRequester.bringIntoView()
            }
          }
        },
    delegate = delegate,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    onTextLayout = { textLayoutResult ->
      val cursorPosition = delegate.textFieldValue.selection.end
      val cursorRect = textLayoutResult.getCursorRect(cursorPosition)
      scope.launch {
        // The cursor rectangle narrows the request so that just the caret area is shown rather
        // than the whole field.
        bringIntoViewRequester.bringIntoView(cursorRect)
      }
    },
    maxLines = maxLines,
    minLines = minLines,
    hint = label
  )
}
