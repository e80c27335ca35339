package ru.telvotia.esys.android.user.profile

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.animation.click.scalingClickableSurface
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.container.StatefulCrossfade
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainer
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainerDelegate
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.id.IdResultEffect
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.common.text.StatefulText
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.toPx
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.content.image.Avatar
import ru.telvotia.esys.android.core.navigation.LocalNavController
import ru.telvotia.esys.android.user.profile.avatar.AvatarBottomSheet
import profile.model.UserProfile

/**
 * Equality and hashing use only id, because logTag is declared in the body, not the constructor.
 */
data class UserProfileScreen(override val id: Int) : BaseScreen() {

    companion object {
        const val MAX_AVATAR_SCALE = 0.5f
    }

    override val logTag: String = "USER_PROFILE_SCREEN"

    @SuppressLint("UnnecessaryComposedModifier")
    @Composable
    override fun Content() {
        ScreenContent()
    }

}

@Composable
internal fun Header(
    profile: State<UserProfile>,
    scrollState: ScrollState,
    headerHeight: MutableIntState,
    onDeleteAvatarClick: () -> Unit,
) {
    val bottomSheetManager = LocalBottomSheetManager.current
    val navController = LocalNavController.current
    val id = rememberId()
    val context = LocalContext.current

    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = AppModifiers.maxWidth
            .padding(top = AppDimens.verticalContentPadding)
            .onSizeChanged { headerHeight.intValue = it.height }
            .graphicsLayer {
                // Shrinks the header by up to a half while the content is scrolled under it
                val height = headerHeight.intValue.toFloat()
                // factor is the scroll offset as a share of the header height, capped at 0.5. For
                // example, with a height of 400 px and a scroll of 100 px: factor 0.25, scale
                // 0.75, translationY 50 px. From a scroll of 200 px onward the header stays at
                // half size.
                val factor = (scrollState.value / height).coerceAtMost(0.5f)
                scaleX = 1 - factor
                scaleY = scaleX
                translationY = height * factor / 2
            },
        verticalArrangement = AppDimens.spacedBy12dp,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This is remembered without keys, so it is created once. The lambdas read profile.value
        // at click time, so the sheet always gets the current profile.
        val avatarClickDelegate = remember {
            object : ClickableDelegate {
                override val clickable: Boolean
                    get() = true

                override fun onClick() {
                    bottomSheetManager.createBottomSheet(
                        AvatarBottomSheet(
                            id,
                            profile.value,
                            LoadAvatarAction(context, profile, coroutineScope, navController),
                            {
                                // Closing the sheet is launched, not awaited. onDeleteAvatarClick
                                // runs right away, before the sheet has finished closing.
                                coroutineScope.launch { bottomSheetManager.dismissBottomSheet(id) }
                                onDeleteAvatarClick()
                            },
                            {
                                // This runs in the composition's scope, so it is cancelled if
                                // Header leaves the composition.
                                coroutineScope.launch {
                                    navController.navigateToAvatarEditor(context, profile.value)
                                }
                            }
                        )
                    )
                }
            }
        }

        Avatar(
            profile.value.avatar, AppDimens.d100dp, Modifier.scalingClickable(avatarClickDelegate)
        )

        StatefulText(
            { profile.value.name.orEmpty() },
            AppTypography.bold24Center,
            AppColors.onSurface,
            AppModifiers.maxWidth
        )
    }
}

@Composable
internal fun ListItemButton(
    modifier: Modifier = Modifier,
    text: String,
    label: () -> String,
    iconRes: Int,
    onClick: (() -> Unit)? = null,
    trailingLabel: () -> String = { "" },
) {
    // Without onClick, the item gets a plain rounded surface and no chevron.
    val clickableSurface = if (onClick == null) {
        null
    } else {
        // This is keyed on onClick, so a caller passing a new lambda on every recomposition gets a
        // new delegate each time.
        val clickableDelegate = remember(onClick) {
            object : ClickableDelegate {
                override val clickable: Boolean
                    get() = true

                override fun onClick() {
                    onClick.invoke()
                }
            }
        }
        Modifier.scalingClickableSurface(delegate = clickableDelegate)
    }

    Box(
        modifier = modifier
            .then(
                clickableSurface
                    ?: Modifier.surface(delegate = rememberSurfaceDelegate(AppShapes.rounded12dp))
            )
    ) {
        Row(
            modifier = AppModifiers.paddingAll12dp,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(iconRes, AppColors.outline, AppModifiers.size24dp)
            Column(
                modifier = AppModifiers.paddingStart6dp
                    .weight(1f)
            ) {
                BasicText(text, style = AppTypography.regular12, color = AppColors.outline)
                StatefulText(label, AppTypography.semiBold16, AppColors.onSurface)
            }

            StatefulText(trailingLabel, AppTypography.bold12, AppColors.outline)

            if (onClick != null) {
                Icon(R.drawable.ic_chevron_right, AppColors.outline, AppModifiers.size24dp)
            }
        }
    }
}

@Composable
internal fun ScreenContent() {
    val navController = LocalNavController.current
    // This throws if no ViewModelStoreOwner is provided.
    val lifecycleOwner = checkNotNull(LocalViewModelStoreOwner.current)
    val idGenerator = LocalIdGenerator.current
    val storage = LocalUiDbStorage.current
    val registryId = rememberRegisteredId()

    // The holder is saved to storage under registryId. Before any saved state exists, it starts as
    // Success with Deps.userProfile.
    val savedState = rememberSaveable(saver = UdfStateHolder.Saver(registryId, storage)) {
        UdfStateHolder<UiState<UserProfile>>(UiState.Success(Deps.userProfile))
    }
    val viewModel = remember {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return UserProfileViewModel(UdfViewModelData(savedState, idGenerator)) as T
            }
        }
        // The factory runs only when the owner has no UserProfileViewModel yet. Otherwise the
        // existing instance is returned and this savedState is not passed in.
        ViewModelProvider(lifecycleOwner, factory)[UserProfileViewModel::class]
    }
    val screenState = remember {
        // Readers recompose only when the extracted value changes, not on every state emission.
        derivedStateOf { viewModel.state.value.extract() }
    }
    val accountInfo = remember {
        derivedStateOf { screenState.value.mainPhone?.phoneNumber }
    }
    val scrollState = rememberScrollState()
    // Starts at 1, not 0, so the division in Header has a non-zero divisor before the first size
    // measurement. It is saveable, so the last measured height survives recreation.
    val headerHeight = rememberSaveable { mutableIntStateOf(1) }
    val maxHeightPx = AppDimens.verticalContentPadding.toPx().roundToInt()

    UiStateDialogEffect(viewModel)

    val resultId = rememberId()
    // Leaves the screen when a result arrives for resultId.
    IdResultEffect<Any>(resultId = resultId) {
        navController.popBackStack()
    }

    Column {
        // True while the header has not been scrolled out of view yet
        val isHeaderVisible = remember {
            // The header block spans its measured height plus the top padding. For example, with a
            // 300 px header and 48 px padding, it counts as visible while the scroll is under 348
            // px.
            derivedStateOf { headerHeight.intValue + maxHeightPx > scrollState.value }
        }

        StatefulCrossfade(
            { isHeaderVisible.value },
            AppModifiers.maxWidth
                .height(AppDimens.topBarHeight)
                .surface(delegate = rememberSurfaceDelegate())
                .padding(horizontal = AppDimens.horizontalContentPadding)
        ) { headerVisible ->
            if (!headerVisible) {
                // The top bar shows the name only after the header has scrolled away, so the name
                // is not on screen twice.
                StatefulText(
                    { screenState.value.name.orEmpty() },
                    AppTypography.semiBold16,
                    AppColors.onSurface
                )
            }
        }

        Column(modifier = AppModifiers.maxSize) {
            val pullRefresh = remember {
                object : PullRefreshContainerDelegate {
                    override val indicatorTranslationY: Float
                        get() = 0f

                    /**
                     * This is read on each access, so the indicator follows the view model's
                     * refresh flag.
                     */
                    override val refreshing: Boolean
                        get() = viewModel.state.value.isRefreshing

                    override fun onRefresh() {
                        viewModel.onUpdateUserProfile()
                    }
                }
            }

            PullRefreshContainer(pullRefresh) {
                remember { UserProfileScreenPullRefreshContent(scrollState, screenState, headerHeight, viewModel, navController, accountInfo, resultId) }.invoke(this)
            }
        }
    }
}
