/*
 * Base for Compose screens that act as their own transient ViewModel store owner and carry an id.
 * CreateContent publishes the enclosing owner as the parent, this screen as the current owner and
 * its id as the parent id through composition locals. It then draws the subclass's Content inside
 * a full-size, clipped box padded by whatever insets getWindowsInsets returns. The name is looked
 * up from NavController by the screen's class on first read and cached. onCreated and onDestroyed
 * are empty hooks for subclasses.
 */
package ru.telvotia.esys.android.core.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import ru.telvotia.esys.android.common.LocalParentId
import ru.telvotia.esys.android.common.LocalParentViewModelStoreOwner
import ru.telvotia.esys.android.common.LocalViewModelStoreOwner
import ru.telvotia.esys.android.common.TransientViewModelStoreOwner
import ru.telvotia.esys.android.common.id.IdEntity

@Suppress("UNUSED")
abstract class BaseScreen : TransientViewModelStoreOwner(), IdEntity {

    /**
     * Marked transient for JVM serialization, so after a restore it is null and is looked up again
     * on the next read.
     */
    @Transient
    private var _name: String? = null

    val name: String
        get() {
            // Only the first read asks NavController for the name; later reads return the stored
            // value.
            if (_name == null) {
                _name = NavController.getScreenName(this::class)
            }
            return _name!!
        }

    open val logTag: String? get() = null

    @Composable
    fun CreateContent() {
        // The current owner is read before this screen replaces it, so the parent local receives
        // the enclosing owner and not this screen.
        CompositionLocalProvider(
            LocalParentViewModelStoreOwner provides LocalViewModelStoreOwner.current,
            LocalViewModelStoreOwner provides this,
            LocalParentId provides id,
        ) {
            // A null result gives a plain Modifier, so the content gets no inset padding.
            val windowsInsets = getWindowsInsets()
            Box(
                modifier = (if (windowsInsets != null) Modifier.windowInsetsPadding(windowsInsets) else Modifier)
                    .clip(RectangleShape)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                Content()
            }
        }
    }

    @Composable
    abstract fun Content()

    open fun onCreated() {}

    open fun onDestroyed() {}

    /**
     * The default pads for both status and navigation bars; an override can return null to draw
     * under them.
     */
    @Composable
    open fun getWindowsInsets(): WindowInsets? {
        return WindowInsets.statusBars.union(WindowInsets.navigationBars)
    }
}
