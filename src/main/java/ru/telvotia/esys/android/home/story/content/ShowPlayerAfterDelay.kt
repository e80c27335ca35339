/*
 * Waits the app's short UI delay, then sets the flag that makes the player visible.
 */
package ru.telvotia.esys.android.home.story.content

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import ru.telvotia.esys.android.common.app.AppConstants

internal suspend fun showPlayerAfterDelay(showPlayer: MutableState<Boolean>) {
    delay(AppConstants.UI_DELAY_SHORT)
    showPlayer.value = true
}
