/*
 * Builds one font family from the bundled Lato resources and derives every shared text style from
 * it through a single private factory, so the public styles differ only in weight, size, alignment
 * and slant. The styles are plain vals of an object, created once on first access to AppTypography
 * and then shared by every screen that reads them. Sizes come from AppDimens, so changing a
 * dimension there changes every style that uses it.
 */
package ru.telvotia.esys.android.common.app

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import ru.telvotia.esys.android.common.R

/**
 * Text styles set in Lato. The name gives the weight, the size in sp and, where present, the
 * alignment or slant; colours are passed by the callers.
 */
object AppTypography {

    /**
     * Registers eighteen faces, an upright and an italic one for each of nine weights from Thin to
     * Black, and Compose picks the face whose weight and slant match the style. The file names are
     * shifted against the Compose weight names: the hairline files serve Thin, the thin files
     * ExtraLight and the heavy files ExtraBold, so extraBold below draws lato_heavy.
     */
    private val lato = FontFamily(
        Font(R.font.lato_hairline, FontWeight.Thin),
        Font(R.font.lato_hairline_italic, FontWeight.Thin, FontStyle.Italic),
        Font(R.font.lato_thin, FontWeight.ExtraLight),
        Font(R.font.lato_thin_italic, FontWeight.ExtraLight, FontStyle.Italic),
        Font(R.font.lato_light, FontWeight.Light),
        Font(R.font.lato_light_italic, FontWeight.Light, FontStyle.Italic),
        Font(R.font.lato_regular, FontWeight.Normal),
        Font(R.font.lato_italic, FontWeight.Normal, FontStyle.Italic),
        Font(R.font.lato_medium, FontWeight.Medium),
        Font(R.font.lato_medium_italic, FontWeight.Medium, FontStyle.Italic),
        Font(R.font.lato_semibold, FontWeight.SemiBold),
        Font(R.font.lato_semibold_italic, FontWeight.SemiBold, FontStyle.Italic),
        Font(R.font.lato_bold, FontWeight.Bold),
        Font(R.font.lato_bold_italic, FontWeight.Bold, FontStyle.Italic),
        Font(R.font.lato_heavy, FontWeight.ExtraBold),
        Font(R.font.lato_heavy_italic, FontWeight.ExtraBold, FontStyle.Italic),
        Font(R.font.lato_black, FontWeight.Black),
        Font(R.font.lato_black_italic, FontWeight.Black, FontStyle.Italic),
    )

    /**
     * Binds every style to lato. A size or alignment left Unspecified is resolved later, from the
     * style it is merged with or from the Compose defaults. fontStyle defaults to Normal, so an
     * italic face is used only when a caller passes Italic.
     */
    private fun style(
        fontWeight: FontWeight,
        fontSize: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign = TextAlign.Unspecified,
        fontStyle: FontStyle = FontStyle.Normal,
    ) = TextStyle(
        fontFamily = lato,
        fontWeight = fontWeight,
        fontSize = fontSize,
        textAlign = textAlign,
        fontStyle = fontStyle,
    )

    /**
     * These use the regular weight at 10 to 28 sp, and each Center variant differs from its plain
     * twin only by TextAlign.Center.
     */
    val regular10 = style(FontWeight.Normal, AppDimens.d10sp)
    val regular10Center = style(FontWeight.Normal, AppDimens.d10sp, TextAlign.Center)
    val regular11 = style(FontWeight.Normal, AppDimens.d11sp)
    val regular11Center = style(FontWeight.Normal, AppDimens.d11sp, TextAlign.Center)
    val regular12 = style(FontWeight.Normal, AppDimens.d12sp)
    val regular12Center = style(FontWeight.Normal, AppDimens.d12sp, TextAlign.Center)
    val regular14 = style(FontWeight.Normal, AppDimens.d14sp)
    val regular14Center = style(FontWeight.Normal, AppDimens.d14sp, TextAlign.Center)
    /**
     * fontStyle is named because textAlign is skipped and stays Unspecified. This is the only
     * style here that selects an italic face, lato_italic.
     */
    val regular14Italic = style(FontWeight.Normal, AppDimens.d14sp, fontStyle = FontStyle.Italic)
    val regular16 = style(FontWeight.Normal, AppDimens.d16sp)
    val regular16Center = style(FontWeight.Normal, AppDimens.d16sp, TextAlign.Center)
    val regular20 = style(FontWeight.Normal, AppDimens.d20sp)
    val regular20Center = style(FontWeight.Normal, AppDimens.d20sp, TextAlign.Center)
    val regular22 = style(FontWeight.Normal, AppDimens.d22sp)
    val regular28 = style(FontWeight.Normal, AppDimens.d28sp)

    /**
     * These use the medium weight and are drawn from lato_medium.
     */
    val medium11 = style(FontWeight.Medium, AppDimens.d11sp)
    val medium12 = style(FontWeight.Medium, AppDimens.d12sp)
    val medium14 = style(FontWeight.Medium, AppDimens.d14sp)
    val medium16 = style(FontWeight.Medium, AppDimens.d16sp)
    val medium16Center = style(FontWeight.Medium, AppDimens.d16sp, TextAlign.Center)

    /**
     * These use the SemiBold weight and are drawn from lato_semibold.
     */
    val semiBold10 = style(FontWeight.SemiBold, AppDimens.d10sp)
    val semiBold12 = style(FontWeight.SemiBold, AppDimens.d12sp)
    val semiBold14 = style(FontWeight.SemiBold, AppDimens.d14sp)
    val semiBold14Center = style(FontWeight.SemiBold, AppDimens.d14sp, TextAlign.Center)
    val semiBold16 = style(FontWeight.SemiBold, AppDimens.d16sp)
    val semiBold20Center = style(FontWeight.SemiBold, AppDimens.d20sp, TextAlign.Center)

    /**
     * These use the bold weight from lato_bold, at 12 to 32 sp.
     */
    val bold12 = style(FontWeight.Bold, AppDimens.d12sp)
    val bold14 = style(FontWeight.Bold, AppDimens.d14sp)
    val bold14Center = style(FontWeight.Bold, AppDimens.d14sp, TextAlign.Center)
    val bold16 = style(FontWeight.Bold, AppDimens.d16sp)
    val bold16Center = style(FontWeight.Bold, AppDimens.d16sp, TextAlign.Center)
    val bold20 = style(FontWeight.Bold, AppDimens.d20sp)
    val bold20Center = style(FontWeight.Bold, AppDimens.d20sp, TextAlign.Center)
    val bold22 = style(FontWeight.Bold, AppDimens.d22sp)
    val bold24 = style(FontWeight.Bold, AppDimens.d24sp)
    val bold24Center = style(FontWeight.Bold, AppDimens.d24sp, TextAlign.Center)
    val bold28 = style(FontWeight.Bold, AppDimens.d28sp)
    val bold28Center = style(FontWeight.Bold, AppDimens.d28sp, TextAlign.Center)
    val bold32 = style(FontWeight.Bold, AppDimens.d32sp)

    /**
     * No size is passed, so fontSize stays Unspecified and comes from the style this one is merged
     * with or from the text default; the weight resolves to lato_heavy.
     */
    val extraBold = style(FontWeight.ExtraBold)
    /**
     * textAlign is named because the size argument is skipped.
     */
    val extraBoldCenter = style(FontWeight.ExtraBold, textAlign = TextAlign.Center)
}
