/*
 * Holds the app's color palette as a Compose snapshot State. The companion keeps one mutable
 * state, starting with the light palette, and exposes it read-only through instance. setThemeById
 * swaps in a freshly built palette, and readers of instance.value recompose. Palettes compare by
 * id alone, so the state's default structural equality treats assigning a palette with the current
 * id as no change and notifies no reader.
 */
package ru.telvotia.esys.android.common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

class ResourcesState private constructor(
    val id: Int,
    val primary: Color,
    val onPrimary: Color,
    val onSurface: Color,
    val surface: Color,
    val surface2: Color,
    val surface3: Color,
    val background: Color,
    val outline: Color,
    val inputSearch: Color,
    val divider: Color,
    val primaryContainer: Color,
    val onPrimaryContainer: Color,
    val red: Color,
    val green: Color,
    val shimmer: Color
) {

    /**
     * Only id decides equality and the hash, so two palettes with the same id are equal whatever
     * their colors.
     */
    override fun equals(other: Any?): Boolean {
        return other === this || other is ResourcesState && other.id == this.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        const val LIGHT_THEME_ID = 0
        const val DARK_THEME_ID = 1

        private fun getLightThemeResources(): ResourcesState = ResourcesState(
            LIGHT_THEME_ID,
            primary = Color(0xFF0075FF),
            onPrimary = Color(0xFFFFFFFF),
            onSurface = Color(0xFF1B1B1F),
            surface = Color(0xFFFFFFFF),
            surface2 = Color(0xFFFFFFFF),
            surface3 = Color(0xFFFFFFFF),
            background = Color(0xFFF6F6F6),
            outline = Color(0xFF96979C),
            inputSearch = Color(0xFFF0F2F4),
            divider = Color(0xFFF2F2F2),
            primaryContainer = Color(0xFFE6F2FF),
            onPrimaryContainer = Color(0xFF0075FF),
            red = Color(0xFFDE3730),
            green = Color(0xFF36B765),
            shimmer = Color(0xFFF0F0F0)
        )

        private fun getDarkThemeResources(): ResourcesState = ResourcesState(
            DARK_THEME_ID,
            primary = Color(0xFF4E8AFE),
            onPrimary = Color(0xFFFFFFFF),
            onSurface = Color(0xFFE3E2E6),
            surface = Color(0xFF1B1B1F),
            surface2 = Color(0xFF242424),
            surface3 = Color(0xFF363636),
            background = Color(0xFF000000),
            outline = Color(0xFF8E9099),
            inputSearch = Color(0xFF2D2D2D),
            divider = Color(0xFF404040),
            primaryContainer = Color(0xFF004398),
            onPrimaryContainer = Color(0xFFD9E2FF),
            red = Color(0xFFDE3730),
            green = Color(0xFF36B765),
            shimmer = Color(0xFF363637)
        )

        private val instanceState: MutableState<ResourcesState> = mutableStateOf(getLightThemeResources())

        val instance: State<ResourcesState>
            get() = instanceState

        /**
         * This is true only while the dark palette is held.
         */
        fun isDarkTheme() = instanceState.value.id == DARK_THEME_ID

        /**
         * Each call builds a new palette. An unknown id throws IllegalArgumentException before the
         * state is touched, so the current theme stays. On success the given id is returned:
         * setThemeById(1) returns 1 and makes isDarkTheme() true.
         */
        fun setThemeById(themeId: Int): Int {
            val themeResources = when (themeId) {
                LIGHT_THEME_ID -> getLightThemeResources()
                DARK_THEME_ID -> getDarkThemeResources()
                else -> throw IllegalArgumentException("There is no such theme")
            }

            instanceState.value = themeResources

            return themeId
        }
    }
}
