/*
 * Exposes a HomeViewModel as a no-argument callback: selectors 0 to 2 ask HomeScreen$Content$11$1
 * for the stories state, the banners state or whether service items exist, and any other value
 * asks HomeScreen for the current account.
 */
package ru.telvotia.esys.android.home;

import kotlin.jvm.functions.Function0;

public final class HomeViewModelInvoker implements Function0 {

    public final int id;

    public final HomeViewModel param;

    public HomeViewModelInvoker(HomeViewModel homeViewModel, int id) {
        this.id = id;
        this.param = homeViewModel;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        HomeViewModel homeViewModel = this.param;
        switch (id) {
            case 0:
                return HomeScreen$Content$11$1.getStoriesState2(homeViewModel);
            case 1:
                return HomeScreen$Content$11$1.getBannersState2(homeViewModel);
            case 2:
                return HomeScreen$Content$11$1.hasServiceItems(homeViewModel);
            default:
                return HomeScreen.getCurrentAccount2(homeViewModel);
        }
    }
}
