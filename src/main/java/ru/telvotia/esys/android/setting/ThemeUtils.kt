/*
 * Maps each AppTheme to its icon and label resources through a fixed lookup table.
 */
package ru.telvotia.esys.android.setting

import java.util.EnumMap
import theme.AppTheme
import ru.telvotia.esys.android.common.R

object ThemeUtils {
    private val themeData = EnumMap<AppTheme, ThemeDataUi>(
        mapOf(
            AppTheme.SYSTEM to ThemeDataUi(R.drawable.ic_routine, R.string.theme_system),
            AppTheme.DAY to ThemeDataUi(R.drawable.ic_light_mode, R.string.theme_light),
            AppTheme.NIGHT to ThemeDataUi(R.drawable.ic_clear_night, R.string.theme_dark)
        )
    )

    /**
     * The !! throws NullPointerException for any AppTheme missing from the three entries, so a new
     * enum constant needs an entry here.
     */
    fun getThemeDataUi(theme: AppTheme) = themeData[theme]!!
}
