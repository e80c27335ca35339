/*
 * Holds one snapshot of the home screen: the current account, an optional error message,
 * notification and promotion counters, four list sections that each start in the Loading state,
 * and a dialog flag.
 */
package ru.telvotia.esys.android.home

import app.account.Account
import app.account.di.AccountModule
import app.banner.Banner
import app.service2.Service
import app.story.Story
import ru.telvotia.esys.android.common.entity.wrapper.UiListState

/**
 * The default currentAccount reads the flow's value at construction time and casts it to Account,
 * so the cast throws if that value is null.
 */
data class HomeState(
    val currentAccount: Account = AccountModule.observeCurrentAccountUseCase.currentAccountFlow.value as Account,
    val errorMessage: String? = null,
    val notificationCounter: Int = 300,
    val promotionCounter: Int = 2,

    val storiesState: UiListState<Story> = UiListState.Loading(),
    val userConnectionItems: UiListState<HomeUserConnectionItem> = UiListState.Loading(),
    val servicesItems: UiListState<Service> = UiListState.Loading(),
    val bannersState: UiListState<Banner> = UiListState.Loading(),

    val showEvreZaDialog: Boolean = false
)
