/*
 * Shows the privacy policy: a top bar with the title, above a PDF viewer fed from the
 * UiState<File> of PrivacyPolicyViewModel. The state holder is saveable and restored through
 * UdfStateHolder.Saver. The view model is looked up in the owner's store with a hand-built
 * factory, creation extras and key, so the holder passed in is used only on first creation.
 */
package ru.telvotia.esys.android.auth.phoneNumber

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory as HasDefaultViewModelCreationExtras
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import java.io.File
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.content.common.CommonTopAppBar
import ru.telvotia.esys.android.core.pdfViewer.PdfViewerContent

@Composable
internal fun PrivacyPolicyScreenContent() {
    val owner = checkNotNull(LocalViewModelStoreOwner.current)
    val idGenerator = LocalIdGenerator.current
    val storage = LocalUiDbStorage.current
    val registeredId = rememberRegisteredId()
    val savedState: UdfStateHolder<UiState<File>> = rememberSaveable(
        saver = UdfStateHolder.Saver(registeredId, storage)
    ) {
        UdfStateHolder(UiState.NotRequested())
    }
    // View model bound to the current store owner and backed by the saveable state holder
    val model = remember {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return PrivacyPolicyViewModel(UdfViewModelData(savedState, idGenerator)) as T
            }
        }
        // Passes the owner's default creation extras when it implements
        // HasDefaultViewModelCreationExtras, otherwise an empty set.
        val extras = if (owner is HasDefaultViewModelCreationExtras) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val modelClass = PrivacyPolicyViewModel::class
        // Fails fast for classes without a qualified name, because the key below is built from
        // that name.
        val qualifiedName = requireNotNull(modelClass.qualifiedName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // The key has the same form ViewModelProvider uses for get(modelClass), so this lookup
        // reaches the instance stored under the default key; the factory runs only when the store
        // holds none.
        ViewModelProvider(owner.viewModelStore, factory, extras)
            .get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass)
    }
    Column(
        modifier = Modifier.statefulBackground(AppColors.lightBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CommonTopAppBar(getString(R.string.privacy_policy))
        // The state is passed as a lambda, so the viewer reads the current value each time instead
        // of a value captured here.
        PdfViewerContent { model.state.value }
    }
}
