/*
 * Implements RoundedButtonDelegate by calling the supplied lambdas on each property read, so the
 * values always reflect current state.
 */
package ru.telvotia.esys.android.common.button

internal class RoundedButtonDelegateImpl(
    private val isClickable: () -> Boolean,
    private val isEnabled: () -> Boolean,
    private val isLoading: () -> Boolean,
    private val onClickAction: () -> Unit,
) : RoundedButtonDelegate {

    /**
     * Clicks are accepted only when all three conditions hold. For example, isLoading returning
     * true blocks clicks even when isClickable and isEnabled are true.
     */
    override val clickable: Boolean
        get() = isClickable() && isEnabled() && !isLoading()

    override val enabled: Boolean
        get() = isEnabled()

    override val loading: Boolean
        get() = isLoading()

    override fun onClick() {
        onClickAction()
    }
}
