/*
 * Builds a single-line search input as a rounded row. A search icon sits on the left and the text
 * field fills the remaining width. The field and its placeholder share one Box, so the placeholder
 * overlays the input. The placeholder fades in whenever the delegate's text is empty and fades out
 * once it has any characters.
 */
package ru.telvotia.esys.android.common.field.content

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility
import ru.telvotia.esys.android.common.field.delegate.TextInputFieldDelegate
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.statefulBackground

@Composable
internal fun SearchInputField(
    delegate: TextInputFieldDelegate,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .then(AppModifiers.clipRounded6dp)
            .statefulBackground(AppColors.inputSearch)
            .padding(horizontal = AppDimens.d8dp, vertical = AppDimens.d4dp),
        horizontalArrangement = AppDimens.spacedBy8dp,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            resId = R.drawable.ic_search,
            tint = AppColors.outline,
            modifier = AppModifiers.size24dp,
        )

        // Weight 1f gives this box all the width left after the 24dp icon and the 8dp spacing.
        Box(modifier = Modifier.weight(weight = 1f)) {
            // One line keeps the field to a single row, so the overlaid placeholder lines up with
            // the text.
            TextInputField(delegate = delegate, maxLines = 1)

            // Placeholder over the empty field
            StatefulAnimatedVisibility(
                visible = { delegate.textFieldValue.text.isEmpty() },
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // This is declared after the field in the Box, so it draws on top of the empty
                // input.
                BasicText(
                    text = "Поиск",
                    color = AppColors.outline,
                )
            }
        }
    }
}
