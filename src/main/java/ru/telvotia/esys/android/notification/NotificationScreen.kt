/*
 * Shows the notification list screen: a top bar with a "mark all as read" action above a
 * pull-to-refresh, paginated list. ScreenContent restores a UdfStateHolder from rememberSaveable
 * and uses it to create the NotificationViewModel. Later composable reads go through
 * viewModel.state.value inside lambdas. Ids from rememberId tie the parts together: list rows get
 * the bottom sheet id and two result ids, and the matching IdResultEffect blocks pass the
 * notification ids they receive back to the view model. A LaunchedEffect watches the mark-all
 * state and turns its message into a dialog.
 */
package ru.telvotia.esys.android.notification

import androidx.compose.runtime.Composable

import ru.telvotia.esys.android.core.navigation.BaseScreen
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.notification.model.Notification2
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.bottomSheet.effect.BindBottomSheetEffect
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainer
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainerDelegate
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.dialog.LocalDialogManager
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import ru.telvotia.esys.android.common.id.IdResultEffect
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.content.common.CommonTopAppBar
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.list.delegate.header.HeaderAdapterDelegate
import ru.telvotia.esys.android.core.list.pagination.PaginatedLazyColumn
import ru.telvotia.esys.android.core.list.pagination.rememberPaginationLazyListDelegate

/**
 * A navigation screen whose only content is ScreenContent. Its log tag is a fixed string.
 */
internal class NotificationScreen(override val id: Int) : BaseScreen() {
    @Composable
    override fun Content() {
        ScreenContent()
    }

    override val logTag: String
        get() = "NOTIFICATION_SCREEN"
}


@Composable
internal fun ScreenContent() {
    // The screen needs a ViewModelStoreOwner in the composition; without one, the !! throws.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current!!
    val idGenerator = LocalIdGenerator.current
    val storage = LocalUiDbStorage.current
    val savedStateId = rememberRegisteredId()
    // When nothing is restored under savedStateId, the holder starts from a fresh
    // NotificationState.
    val savedState = rememberSaveable(saver = UdfStateHolder.Saver(savedStateId, storage)) {
        UdfStateHolder(NotificationState())
    }
    val viewModel = remember {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return NotificationViewModel(
                    UdfViewModelData(savedState, idGenerator)
                ) as T
            }
        }
        // The owner's default creation extras are used when it provides them; otherwise the extras
        // are empty.
        val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // ViewModelProvider returns the instance already in the store if there is one, so the
        // factory, and the savedState it captures, is only used the first time for that store.
        ViewModelProvider(viewModelStoreOwner.viewModelStore, factory, extras)[NotificationViewModel::class]
    }

    val bottomSheetId = rememberId()

    BindBottomSheetEffect(bottomSheetId)

    // snapshotFlow emits only when the extracted message changes. The job reference starts as the
    // canceled default job. The effect restarts whenever the viewModel instance changes.
    val dialogManager = LocalDialogManager.current; val dialogId = rememberId(); LaunchedEffect(viewModel) { val job = kotlin.jvm.internal.Ref.ObjectRef<kotlinx.coroutines.Job>().apply { element = ru.telvotia.esys.android.common.app.AppDefaults.canceledJob }; snapshotFlow {
        viewModel.state.value.markAllNotificationsAsReadState.tryExtractMessage()
    }.collect(UiStateDialogEffect1Collector(job, this, dialogManager, dialogId, viewModel)) }

    val readNotificationIdResultId = rememberId()
    // Rows report a notification id under this result id to mark it as read. Null results are
    // ignored.
    IdResultEffect<Long>(resultId = readNotificationIdResultId) { notificationId ->
        if (notificationId != null) viewModel.onMarkNotificationAsRead(notificationId)
    }

    val updateStateId = rememberId()
    // An item reports the id again once its row has hidden; the list is then republished.
    IdResultEffect<Long>(resultId = updateStateId) { notificationId ->
        if (notificationId != null) viewModel.updateNotificationsState(notificationId)
    }

    Column {
        CommonTopAppBar(
            header = stringResource(R.string.notifications),
            
            content = {
                // Shown while the first notification in the list is not read yet
                val isAtLeastOneNotificationUnread = remember(viewModel) {
                    {
                        val notification = viewModel.state.value.notificationsState.tryExtract()
                            ?.firstOrNull { it is Notification2 } as? Notification2
                        notification != null && !notification.isRead
                    }
                }
                StatefulAnimatedVisibility(
                    visible = isAtLeastOneNotificationUnread,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    TextButton(
                        onClick = {
                            viewModel.onMarkAllNotificationsAsRead()
                        },
                    ) {
                        Text(
                            text = stringResource(R.string.mark_all_as_read),
                        )
                    }
                }
            },
        )
        // refreshing follows the mark-all request's loading flag, not the reload started by
        // onRefresh. The indicator is not shifted.
        val refreshContainerDelegate = remember(viewModel) {
            object : PullRefreshContainerDelegate {
                override val indicatorTranslationY: Float
                    get() = 0f

                override fun onRefresh() {
                    viewModel.onUpdateNotifications()
                }

                override val refreshing: Boolean
                    get() = viewModel.state.value.markAllNotificationsAsReadState.isLoading()
            }
        }
        PullRefreshContainer(
            delegate = refreshContainerDelegate,
        ) {
            // The adapter is rebuilt only when one of the three ids changes. Header rows and
            // notification rows each have their own delegate, and the notification delegate
            // receives the ids that connect its rows to the effects above.
            val adapter = remember(
                bottomSheetId,
                readNotificationIdResultId,
                updateStateId,
            ) {
                LazyListAdapter(
                    HeaderAdapterDelegate(),
                    NotificationAdapterDelegate(
                        bottomSheetId = bottomSheetId,
                        readNotificationIdResultId = readNotificationIdResultId,
                        updateStateResultId = updateStateId,
                    ),
                )
            }
            // The list state is read lazily through getUiListState, and onLoadMoreNotifications is
            // called when more items are needed.
            val paginationDelegate = rememberPaginationLazyListDelegate(viewModel, adapter = adapter, getUiListState = {
                viewModel.state.value.notificationsState
            }, onLoadMore = viewModel::onLoadMoreNotifications)
            // The top padding is 8dp less than the usual vertical padding. The bottom padding adds
            // the bottom navigation bar height to the usual vertical padding.
            val contentPadding = PaddingValues(
                start = AppDimens.horizontalContentPadding,
                top = AppDimens.verticalContentPadding - AppDimens.d8dp,
                end = AppDimens.horizontalContentPadding,
                bottom = AppDimens.bottomNavBarHeight + AppDimens.verticalContentPadding,
            )
            // One decorator instance is kept across recompositions; its divider modifier is built
            // once in the constructor.
            val notificationDecorator = remember {
                NotificationDecorator()
            }
            // The icon, title and subtitle describe the empty list. The trailing content block
            // adds nothing.
            PaginatedLazyColumn(
                paginationDelegate,
                modifier = AppModifiers.maxSize.statefulBackground(AppColors.surface),
                contentPadding = contentPadding,
                itemDecorator = notificationDecorator,
                icon = R.drawable.ic_notifications,
                title = stringResource(R.string.notification_list_is_empty),
                subtitle = stringResource(R.string.when_you_receive_a_new_notification),
            ) {
            }
        }
    }
}
