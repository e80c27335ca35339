package ru.telvotia.esys.android.widgets.common.button

import android.content.Context
import androidx.compose.runtime.Composable
import app.holder2.U
import hf.i
import j4.i_2
import j4.o_2
import j4.q_2
import k4.b_2
import r4.c_2
import ru.telvotia.esys.android.widgets.common.R
import ru.telvotia.esys.android.widgets.common.widget.WidgetColors
import ru.telvotia.esys.android.widgets.common.widget.WidgetModifiers
import ru.telvotia.esys.android.widgets.common.widget.WidgetTypography
import x7.a

@Composable
fun RoundedButton(
    text: String,
    onClickAction: k4.a_2,
    modifier: q_2 = o_2.b,
    textColor: w4.a_2 = WidgetColors.onPrimary,
    backgroundColor: w4.a_2 = WidgetColors.primary,
) {
    val context: Context = i_2.b.current
    // Click handling comes first, then the rounded_8_primary drawable, then buttonPadding, so the
    // padding insets the label inside the drawable.
    a(
        modifier
            .d(b_2(onClickAction, 0))
            .U(j4.a_2(R.drawable.rounded_8_primary))
            .d(WidgetModifiers.buttonPadding),
        c_2.e
    ) {
        // The text spans maxWidth so that the centred style centres it across the whole button.
        i(
            text,
            WidgetModifiers.maxWidth,
            WidgetTypography.bold14Center.a(textColor)
        )
    }
}
