package ru.telvotia.esys.android.core.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer

import ru.telvotia.esys.android.common.app.AppColors

/**
 * shortNameId falls back to nameId when not given.
 */
data class IxlaVioContentData constructor(
    @DrawableRes val painterId: Int,
    @StringRes val nameId: Int,
    @StringRes val shortNameId: Int = nameId,
    val color: ColorProducer? = null,
    // Defaults to the main color at a quarter of its opacity
    val backgroundColor: ColorProducer = object : ColorProducer {
        /**
         * Resolved on each invoke, so it follows color. With no color it uses ixlaVioOther. A
         * supplied backgroundColor ignores color entirely.
         */
        override fun invoke(): Color =
            (color?.invoke() ?: AppColors.ixlaVioOther.invoke()).copy(alpha = 0.25f)
    },
    val canTint: Boolean = true,
)
