/*
 * Drives the home screen state through udfReducer. onRefresh starts background loads of accounts,
 * services, stories and banners, and each load writes its result back with udfReducer.update.
 * onInitProducers runs a first refresh and checks the balance notification for the account already
 * in state. It then follows the current-account flow and checks again whenever the account id
 * changes. Story views are sent at most once per id at a time, tracked in viewingStoryJobs until
 * the view's state update runs.
 */
package ru.telvotia.esys.android.home

import app.account.Account
import app.account.di.AccountModule
import androidx.lifecycle.viewModelScope
import balancedi.BalanceModule
import bannerdi.BannersDependencies as BannerModule
import calendar.DatePeriod as Period
import periods.minus
import dateutil.toMillis
import dateutil.today
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import data.flow.Failure
import ru.telvotia.esys.android.common.app.AppConstants
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.utils.toUiListState
import app.services.di.ServicesModule
import ru.telvotia.esys.android.home.storyOf as Story
import storydi.StoryModule

class HomeViewModel(data: UdfViewModelData<HomeState>) : UdfViewModel<HomeState>(data) {

    /**
     * Starting from AppDefaults.canceledJob lets cancel() be called before any load has begun,
     * with no null check.
     */
    private var storiesJob: Job = AppDefaults.canceledJob
    /**
     * Maps a story id to its pending view request. onViewStory skips ids that are already present,
     * and viewStoryAsync removes the id inside its state update.
     */
    private val viewingStoryJobs = HashMap<Long, Job>()
    private var bannersJob: Job = AppDefaults.canceledJob
    private var checkBalanceJob: Job = AppDefaults.canceledJob

    private fun checkEvreZa(account: Account) {
        // Cancelling first means only the latest account's check can set showEvreZa.
        checkBalanceJob.cancel()
        val header = account.recommendedPayment
        // Example: if today is day 10, the cutoff is the start of day 14 in millis, so a payment
        // dated day 13 qualifies and one dated day 14 does not.
        val date = toMillis(today().plusDays(4))
        // The notification is checked only if a recommended payment exists, its date is before
        // today plus four days, and the balance is above zero.
        if (header != null && header.date < date && account.balance > 0.0) {
            checkBalanceJob = checkEvreZaAsync(account.accountId)
        }
    }

    private fun checkEvreZaAsync(accountId: Long): Job =
        viewModelScope.launch(Dispatchers.Default) {
        // The check sits behind this delay, so cancelling the job from checkEvreZa during the wait
        // stops the use case from running at all.
        delay(AppConstants.UI_DELAY_MEDIUM)
        val value = BalanceModule.checkEvreZaUseCase(accountId, toMillis(today()))
            .execute()

        // The use case's result is written directly as the dialog flag, so a false result also
        // hides a dialog that is already shown.
        udfReducer.update() { state ->
            state.copy(showEvreZaDialog = value)
        }
    }

    private fun getAccountsAsync(): Job = viewModelScope.launch(Dispatchers.Default) {

        val result = AccountModule.getAccountsUseCase.observeAccounts(true).execute()

        // A successful result is dropped here, and only a Failure's message reaches the state.
        if (result !is Failure<*>) {
            return@launch
        }
        udfReducer.update() { state ->
            state.copy(errorMessage = result.message)
        }
    }

    private fun getBannersAsync(): Job = viewModelScope.launch(Dispatchers.Default) {
        val banners = BannerModule.bannerRepoHolder.loadBanners().execute()
            .toUiListState<app.banner.Banner>()
        udfReducer.update() { state ->
            state.copy(bannersState = banners.mapList { it.shuffled().take(1) })
        }
    }

    /**
     * Unlike stories and banners, this load is not kept in a job, so every refresh starts it
     * whatever the current services state is.
     */
    private fun getServices() = viewModelScope.launch(Dispatchers.Default) {
        val items = ServicesModule.servicesHolder.loadServices().execute()
            .toUiListState<app.service2.Service>()
        udfReducer.update() { state ->
            state.copy(servicesItems = items)
        }
    }

    private fun getStoriesAsync(): Job = viewModelScope.launch(Dispatchers.Default) {
        val items = StoryModule.storiesRepository.loadStories().execute()
            .toUiListState<app.story.Story>()
        udfReducer.update() { state ->
            state.copy(storiesState = items)
        }
    }

    private fun viewStoryAsync(storyId: Long) = viewModelScope.launch(Dispatchers.Default) {
        val newStory = StoryModule.storyViewsRepository.viewStory(storyId).execute().getOrNull()

        udfReducer.update() { state ->
            if (state.storiesState.isLoading) {
                return@update state
            }

            // Removing the id lets a later onViewStory send a new view for the same story.
            viewingStoryJobs.remove(storyId)

            // Only the story with the matching id is rebuilt, with isViewed set to true and every
            // other field copied. All other stories are kept as they are.
            val result = state.storiesState.map {
                if (it.storyId == storyId) {
                    Story(
                        storyId = it.storyId,
                        name = it.name,
                        createdAt = it.createdAt,
                        updatedAt = it.updatedAt,
                        createdBy = it.createdBy,
                        updatedBy = it.updatedBy,
                        preview = it.preview,
                        analyticsTargetName = it.analyticsTargetName,
                        annotation = it.annotation,
                        slides = it.slides,
                        isViewed = true,
                        isLiked = it.isLiked,
                        storyViews = it.storyViews,
                        storyLikes = it.storyLikes,
                    )
                } else {
                    it
                }
            }
            state.copy(storiesState = result)
        }
    }

    fun onDismissEvreZaDialog() {
        // The last-notification time is saved for the account in state with today's millis, and
        // then the dialog is hidden.
        udfReducer.produce { state ->
            BalanceModule.setLastNotificationBalanceUseCase(
                state.currentAccount.accountId,
                toMillis(today())
            ).execute()
            state.copy(showEvreZaDialog = false)
        }
    }

    override fun onInitProducers() {
        super.onInitProducers()
        onRefresh()

        // Checks against the account already in state, before the flow delivers any value.
        checkEvreZa(state.value.currentAccount)

        viewModelScope.launch(Dispatchers.Default) {
            (AccountModule.observeCurrentAccountUseCase.currentAccountFlow as kotlinx.coroutines.flow.Flow<Account>).collect { account ->
                udfReducer.update { state ->
                    if (account.accountId != state.currentAccount.accountId) {
                        checkEvreZa(account)
                    }

                    state.copy(
                        currentAccount = account,
                        userConnectionItems = UiListState.Success(account.connections.map {
                            HomeUserConnectionItem(it)
                        }),
                    )
                }
            }
        }
    }

    fun onRefresh() {
        udfReducer.produce { state ->

            getAccountsAsync()
            getServices()

            /**
             * Если страница успешно загрузилась, то не загружаем повторно
             */
            val storiesState = if (state.storiesState.isSuccess) {
                state.storiesState
            } else {
                // In any state other than Success, the previous job is cancelled and a new load
                // starts. The list shows Loading until getStoriesAsync writes its result.
                storiesJob.cancel()
                storiesJob = getStoriesAsync()
                UiListState.Loading()
            }

            val bannersState = if (state.bannersState.isSuccess) {
                state.bannersState
            } else {
                // Same rule as for stories: a banner list in Success is kept, and any other state
                // reloads it.
                bannersJob.cancel()
                bannersJob = getBannersAsync()
                UiListState.Loading()
            }

            state.copy(
                storiesState = storiesState,
                bannersState = bannersState,
            )
        }
    }

    fun onResetErrorMessage() {
        udfReducer.produce { state ->
            state.copy(errorMessage = null)
        }
    }

    fun onViewStory(storyId: Long) {
        // While a view request for this id is pending, further calls do nothing.
        if (viewingStoryJobs.containsKey(storyId)) {
            return
        }

        viewingStoryJobs[storyId] = viewStoryAsync(storyId)
    }
}
