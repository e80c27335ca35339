/*
 * Stacks a NavigateField above an InputWarning in one column, passing the same delegate object to
 * both.
 */
package ru.telvotia.esys.android.common.field.navigate

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.field.content.InputWarning

/**
 * The icon defaults to the ic_expand_more drawable, is nullable, and is forwarded unchanged as
 * painterId.
 */
@Composable
fun <T : Any?> ValidatedNavigateField(
    hint: String,
    delegate: ValidatedNavigateFieldDelegate<T>,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = R.drawable.ic_expand_more,
    content: @Composable (T) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        NavigateField(
            hint = hint,
            delegate = delegate,
            painterId = icon,
            content = content,
        )

        // Coming after NavigateField in the Column, with top arrangement, places the warning
        // directly below the field.
        InputWarning(
            delegate = delegate,
        )
    }
}
