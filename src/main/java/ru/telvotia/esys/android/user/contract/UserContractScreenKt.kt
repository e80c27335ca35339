/*
 * Builds the contracts screen: it restores a saved UserContractState holder, creates
 * UserContractViewModel from it, and draws a top bar, a connection picker and a pull-to-refresh
 * contract list. The state holder is made before the view model because the factory hands it over.
 * Connection picks come back through a generated result id, and view model events are turned into
 * navigation to a PDF viewer. File loading state drives a loading dialog and a success dialog.
 * haveWriteFilePermission returns true on Android 10 and above and only checks
 * WRITE_EXTERNAL_STORAGE on older versions.
 */
package ru.telvotia.esys.android.user.contract

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.rememberClickableDelegate
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.backpress.LocalBackPressedRegistry
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainer
import ru.telvotia.esys.android.common.container.pullRefresh.rememberPullRefreshContainerDelegate
import ru.telvotia.esys.android.common.crossScroll.CrossScrollContainer
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollConnection
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollDelegate
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.dialog.effect.BooleanDialogEffect
import ru.telvotia.esys.android.common.dialog.effect.UiStateDialogEffect
import ru.telvotia.esys.android.common.field.navigate.NavigateField
import ru.telvotia.esys.android.common.field.navigate.rememberNavigateFieldDelegate
import ru.telvotia.esys.android.common.id.IdResultEffect
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.common.udf.LatestEventEffect
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.content.common.CommonTopAppBarContent
import ru.telvotia.esys.android.core.navigation.LocalNavController
import ru.telvotia.esys.android.core.utils.DeeplinkUtils
import ru.telvotia.esys.android.core.utils.SystemUtils
import app.model.connection.Connection
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import java.io.File

/**
 * The fold sections must stay in this order: savedState is declared before the view model, and
 * deepLinkResultId before the connection field that sends it.
 */
@Composable
internal fun ScreenContent() {
    // <editor-fold defaultstate="collapsed" desc="Init">
    val navController = LocalNavController.current
    // The non-null assertion throws if no ViewModelStoreOwner is provided above this composable in
    // the composition.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current!!

    // Init saver
    val idGenerator = LocalIdGenerator.current
    // The storage and the registered resultId together build the saver, so the state holder is
    // saved and restored under that id.
    val storage = LocalUiDbStorage.current
    val resultId = rememberRegisteredId()
    // rememberSaveable runs the initializer only when nothing is restored, so a fresh
    // UserContractState is used on first entry only.
    val savedState = rememberSaveable(
        saver = UdfStateHolder.Saver(
            resultId,
            storage
        )
    ) {
        UdfStateHolder(
            UserContractState()
        )
    }

    // Init ViewModel
    val viewModel = remember {
        // ViewModelProvider returns the instance already held by the store owner when one exists.
        // The factory then runs only on first creation, so later savedState values are not passed
        // to an existing view model.
        ViewModelProvider(
            viewModelStoreOwner,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The cast cannot be checked at runtime. It holds because this factory is only
                    // requested for UserContractViewModel::class.java.
                    @Suppress("UNCHECKED_CAST")
                    return UserContractViewModel(UdfViewModelData(savedState, idGenerator)) as T
                }
            }
        )[UserContractViewModel::class.java]
    }

    // Collect state
    val state by viewModel.state

    // IDs
    val deepLinkResultId = rememberId()

    // Subscribe on results
    IdResultEffect<Connection?>(resultId = deepLinkResultId) { result ->
        viewModel.onSelectConnection(result)
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Events">
    val fileWriteLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    // The context and the permission launcher are not used on this screen. Both are passed to
    // ContractListLambda for the list items.
    val context = LocalContext.current
    // Each event must be a Pair of String and File; the first element becomes the viewer argument
    // alongside the file. Any other event shape throws a ClassCastException during the cast.
    LatestEventEffect(viewModel, events = viewModel.events) { event ->
        navController.navigate((event as Pair<*, *>).let { PdfViewerScreenFactory(it.first as String, it.second as File) })
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Dialogs">
    BooleanDialogEffect(viewModel, getValue = { state.fileLoadState.isSuccess() }) {
        // The success dialog only shows while fileLoadState.isSuccess() is true, which is what
        // makes the cast to UiState.Success<String> hold. Its data, the loaded file text, goes
        // into the description along with the download label.
        FileInfoDialogImpl(getString(R.string.file_loaded_title), getString(R.string.file_loaded_desc, (state.fileLoadState as UiState.Success<String>).data, getString(R.string.download)), viewModel)
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Loading dialog">
    UiStateDialogEffect(
        viewModel,
        loadingText = getString(R.string.file_loading),
        onReset = { viewModel.onResetFileLoadState() },
        withData = false,
        getValue = {
        state.fileLoadState
    })
    // </editor-fold>

    Column(
        modifier = AppModifiers.maxSize
    ) {
        // The header column gets a surface rounded only at the bottom, with horizontal content
        // padding and 16dp at the bottom. The refresh container below it takes the remaining
        // space.
        Column(
            modifier = Modifier
                .surface(delegate = rememberSurfaceDelegate(AppShapes.rounded28dpBottom))
                .padding(
                    start = AppDimens.horizontalContentPadding,
                    end = AppDimens.horizontalContentPadding,
                    bottom = AppDimens.d16dp
                )
        ) {
            // <editor-fold defaultstate="collapsed" desc="Top bar">
            Row(
                modifier = AppModifiers.topBarHeight,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The back action is taken from the composition-local registry, not from
                // navController. Back handling therefore follows whatever is registered there.
                val backPressedRegistry = LocalBackPressedRegistry.current
                CommonTopAppBarContent(
                    header = stringResource(R.string.contracts),
                    delegate = rememberClickableDelegate(backPressedRegistry) {
                        // The clickable delegate is remembered with backPressedRegistry as its
                        // key, so it is rebuilt if the registry changes.
                        backPressedRegistry.onBackPressed()
                    }
                )
            }
            // </editor-fold>

            // Connections field
            val connectionsFieldDelegate = rememberNavigateFieldDelegate(
                getValue = { state.connection?.login ?: getString(R.string.all_connections) }
            ) {
                // The picker is opened with deepLinkResultId, which the IdResultEffect above
                // listens on, so the chosen Connection, possibly null, reaches onSelectConnection.
                // The current id is read from state.value at click time. With allIncluded set to
                // false, an all-connections entry is not requested from the picker.
                DeeplinkUtils.setConnectionsDeepLinkData(
                    resultId = deepLinkResultId,
                    currentConnectionId = viewModel.state.value.connection?.id,
                    allIncluded = false
                )
            }
            // The field shows the selected connection's login. When the connection is null it
            // falls back to the all-connections label, for example before any choice is made.
            NavigateField(
                hint = stringResource(R.string.connections),
                delegate = connectionsFieldDelegate,
                modifier = AppModifiers.paddingTop16dp,
                painterId = R.drawable.ic_expand_more,
                content = { value ->
                    BasicText(
                        text = value,
                        style = AppTypography.regular16,
                        color = AppColors.onSurface
                    )
                }
            )
        }

        // Refresh container
        PullRefreshContainer(
            delegate = rememberPullRefreshContainerDelegate(
                viewModel,
                isRefreshing = { state.userContractsState.isRefreshing },
                onRefresh = {
                viewModel.onRefresh()
            }),
            modifier = Modifier.navigationBarsPadding()
        ) {
            // The same listState is given to the cross-scroll delegate and to the list, so the
            // container and the list share one scroll position.
            val listState = rememberLazyListState()
            // ContractListLambda returns a lambda that is invoked right away with the container's
            // scope as its receiver. It gets viewModel.state, the State object itself, rather than
            // the delegated value.
            val crossScrollDelegate = rememberCrossScrollDelegate(listState)

            // Content
            CrossScrollContainer(
                crossScrollConnection = rememberCrossScrollConnection(arrayOf(crossScrollDelegate)),
                content = {
                    ContractListLambda(viewModel, crossScrollDelegate, listState, context, fileWriteLauncher, viewModel.state)(this)
                }
            )
        }
    }

}

// Writing to shared storage needs the permission only below Android 10
internal fun haveWriteFilePermission(context: Context): Boolean =
    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ||
            SystemUtils.checkPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
