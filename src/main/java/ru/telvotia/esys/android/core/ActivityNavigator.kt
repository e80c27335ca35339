package ru.telvotia.esys.android.core

import android.content.Context

/**
 * Определяет навигацию между экранами приложения.
 */
interface ActivityNavigator {

    /**
     * Method перехода на экран авторизации.
     * @param context - контекст для создания интента
     */
    fun navigateToAuth(context: Context) = Unit

    /**
     * Method перехода на главный экран приложения.
     * @param context - контекст для создания интента
     */
    fun navigateToMain(context: Context) = Unit

    /**
     * Method перехода на mock-экран.
     * @param context - контекст для создания интента
     */
    fun navigateToMock(context: Context) = Unit
}
