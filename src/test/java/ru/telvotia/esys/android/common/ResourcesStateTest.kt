/*
 * Switches ResourcesState between the dark and light theme ids and checks that the AppColors theme
 * colours and SystemBarsMode.System switch with it, while orange holds its value. ResourcesState
 * is global, so the finally block restores the light theme for any test that runs later in the
 * same process.
 */
package ru.telvotia.esys.android.common

import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.system.SystemBarsMode

/** The theme switch: AppColors follow ResourcesState, fixed colours do not. */
class ResourcesStateTest {
    @Test
    fun colorsFollowTheSelectedTheme() {
        try {
            // setThemeById returns the id it applied.
            assertEquals(ResourcesState.DARK_THEME_ID, ResourcesState.setThemeById(ResourcesState.DARK_THEME_ID))
            assertTrue(ResourcesState.isDarkTheme())
            assertEquals(Color(0xFF4E8AFE), AppColors.primary())
            assertEquals(Color(0xFF000000), AppColors.background())
            assertFalse(SystemBarsMode.System.isLightMode)
            // An unknown id throws IllegalArgumentException and leaves the dark theme in place, as
            // the next line checks.
            assertThrows(IllegalArgumentException::class.java) { ResourcesState.setThemeById(7) }
            assertTrue(ResourcesState.isDarkTheme())

            ResourcesState.setThemeById(ResourcesState.LIGHT_THEME_ID)
            assertEquals(Color(0xFF0075FF), AppColors.primary())
            assertEquals(Color(0xFFF6F6F6), AppColors.background())
            assertTrue(SystemBarsMode.System.isLightMode)
            assertEquals(Color(0xFFFF9F47), AppColors.orange())
        } finally {
            ResourcesState.setThemeById(ResourcesState.LIGHT_THEME_ID)
        }
    }
}
