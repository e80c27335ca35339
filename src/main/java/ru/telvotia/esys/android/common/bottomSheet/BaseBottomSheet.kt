/*
 * Base for bottom sheet content that is its own view-model store owner and id entity. Subclasses
 * supply Content, and CreateContent wraps it in a Column. It provides this sheet as the view-model
 * owner, the enclosing owner as parent, and its id as parent id. BottomSheetTitle's default
 * actions navigate up within the sheet content and dismiss the sheet by id.
 */
package ru.telvotia.esys.android.common.bottomSheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.LocalParentId
import ru.telvotia.esys.android.common.LocalParentViewModelStoreOwner
import ru.telvotia.esys.android.common.LocalViewModelStoreOwner
import ru.telvotia.esys.android.common.TransientViewModelStoreOwner
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.rememberClickableDelegate
import ru.telvotia.esys.android.common.bottomSheet.content.LocalBottomSheetContentManager
import ru.telvotia.esys.android.common.id.IdEntity

abstract class BaseBottomSheet : TransientViewModelStoreOwner(),
  IdEntity {

  open val logTag: String? = null

  open fun tryToDismiss(): Boolean = true

  @Composable
  abstract fun ColumnScope.Content()

  @Composable
  fun BottomSheetTitle(
    text: String,
    delegate: ClickableDelegate? =
      LocalBottomSheetContentManager.current?.let { manager ->
        remember(manager) {
          // The back action exists only when the content manager has a backstack; otherwise it is
          // null, and it is also null when there is no manager.
          if (manager.hasBackstack) object : ClickableDelegate {

            override fun onClick() { manager.navigateUp() }

            override val clickable = true
          } else null
        }
      },
    delegate1: ClickableDelegate? = LocalBottomSheetManager.current.let { manager ->
      rememberClickableDelegate(manager) { manager.dismissBottomSheet(id) }
    },
  ) = ru.telvotia.esys.android.common.bottomSheet.BottomSheetTitle(text, delegate, delegate1)

  /**
   * LocalViewModelStoreOwner.current is read before this provider applies, so the parent owner is
   * the enclosing one, not this sheet.
   */
  @Composable
  fun CreateContent() =
    CompositionLocalProvider(
      LocalParentViewModelStoreOwner provides LocalViewModelStoreOwner.current,
      LocalViewModelStoreOwner provides this,
      LocalParentId provides id
    ) { Column(Modifier) { Content() } }
}
