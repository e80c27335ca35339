/*
 * Draws an Icon whose drawable id is fetched from getPainterId on each composition, so a new id
 * swaps the drawable.
 */
package ru.telvotia.esys.android.common.image

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer

@SuppressLint("UnnecessaryComposedModifier")
@Composable
fun StatefulIcon(getPainterId: () -> Int, tint: ColorProducer?, modifier: Modifier) {
    Icon(getPainterId(), tint, modifier)
}
