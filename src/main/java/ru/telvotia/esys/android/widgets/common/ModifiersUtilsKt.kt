package ru.telvotia.esys.android.widgets.common

import androidx.compose.ui.graphics.Color
import e1.u_2
import j4.c_2
import j4.q_2
import app.widget.d0_2
import w4.h_2

/**
 * The background is chained before the corner radius. Keep this order when editing.
 */
fun q_2.cornerRadiusCompat(cornerRadius: Int, color: Int, backgroundAlpha: Float = 1F): q_2 {
    return d(c_2(h_2(u_2.b(Color(color), backgroundAlpha)))).d(d0_2(w4.c_2(cornerRadius)))
}
