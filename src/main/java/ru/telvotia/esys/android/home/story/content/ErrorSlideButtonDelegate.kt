/*
 * Button delegate for an error slide, always clickable, enabled and not loading.
 */
package ru.telvotia.esys.android.home.story.content

import androidx.compose.runtime.MutableState
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate

internal class ErrorSlideButtonDelegate(
    private val errorSlideIndex: MutableState<Int?>,
) : RoundedButtonDelegate {

    override val clickable: Boolean = true
    override val enabled: Boolean = true
    override val loading: Boolean = false

    override fun onClick() {
        // Clearing the shared index here lets every reader of this MutableState see that no slide
        // is marked as failed.
        errorSlideIndex.value = null
    }
}
