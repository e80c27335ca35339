/*
 * Renders a list block as a full-width Compose column with one row per item. The block's style
 * picks the marker: the unordered style puts a small tinted dot before each item, and every other
 * style puts a 1-based number before it. Each item's text goes to HtmlText in regular 16
 * typography and the surface text color.
 */
package ru.telvotia.esys.android.editor.js.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import editor.content.ListStyle
import editor.content.ListBlock
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.text.StatefulText
import ru.telvotia.esys.android.editor.js.R

/**
 * Wraps one ListBlock; Content reads its data on each composition, so the rows follow whatever
 * items and style the block holds.
 */
data class EJList(
    override val block: ListBlock
) : EJComposeBlock {

    @Composable
    override fun Content() {
        Column(
            modifier = AppModifiers.maxWidth.padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val data = block.data
            val style = data.style
            val items = data.items

            // Only ListStyle.UNORDERED gets dots; any other ListStyle value falls into the
            // numbered branch below.
            when (style) {
                ListStyle.UNORDERED -> {
                    items.forEach { item ->
                        Row(
                            modifier = AppModifiers.maxWidth,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The dot is centred vertically against its row, and the text's weight
                            // of 1f lets it fill the width left after the dot's 6dp size and 10dp
                            // end padding.
                            Icon(
                                resId = R.drawable.ic_dot,
                                tint = AppColors.onSurface,
                                modifier = Modifier.padding(end = AppDimens.d10dp).size(AppDimens.d6dp)
                            )

                            HtmlText(
                                style = AppTypography.regular16,
                                text = item,
                                trimTrailingWhitespace = true,
                                color = AppColors.onSurface,
                                modifier = Modifier.weight(1f)
                            )
                        }
                    }
                }
                else -> {
                    // Numbers come from the item's position, not its content: index 0 shows "1."
                    // and index 2 shows "3."; an empty items list leaves the column empty.
                    items.forEachIndexed { i, item ->
                        Row(
                            modifier = AppModifiers.maxWidth,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // These rows align to the top, so the number stays beside the item's
                            // first line if the text wraps.
                            StatefulText(
                                text = { "${i + 1}." },
                                style = AppTypography.regular16,
                                color = AppColors.onSurface,
                                modifier = Modifier.padding(end = AppDimens.d6dp),
                            )

                            HtmlText(
                                style = AppTypography.regular16,
                                text = item,
                                color = AppColors.onSurface
                            )
                        }
                    }
                }
            }
        }
    }
}
