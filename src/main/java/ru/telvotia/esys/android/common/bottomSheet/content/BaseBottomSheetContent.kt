/*
 * Base for bottom sheet content that is its own view-model store owner and carries an id.
 * CreateContent sets composition locals (the enclosing owner becomes the parent owner, this object
 * the current owner, its id the parent id) and then runs the subclass's Content with the sheet as
 * receiver.
 */
package ru.telvotia.esys.android.common.bottomSheet.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import ru.telvotia.esys.android.common.LocalParentId
import ru.telvotia.esys.android.common.LocalParentViewModelStoreOwner
import ru.telvotia.esys.android.common.LocalViewModelStoreOwner
import ru.telvotia.esys.android.common.TransientViewModelStoreOwner
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.id.IdEntity

abstract class BaseBottomSheetContent:
    TransientViewModelStoreOwner(),
    IdEntity {
    //region Composition
    @Composable
    fun CreateContent(
        bottomSheet: BaseBottomSheet,
    ) {
        // The parent owner is read from LocalViewModelStoreOwner before this provider replaces it
        // with this object.
        CompositionLocalProvider(
            LocalParentViewModelStoreOwner provides LocalViewModelStoreOwner.current,
            LocalViewModelStoreOwner provides this,
            LocalParentId provides id,
        ) {
            bottomSheet.Content()
        }
    }

    @Composable
    abstract fun BaseBottomSheet.Content()
    //endregion Composition
}
