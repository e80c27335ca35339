/*
 * Exposes the delegate's dismissing value as a function object, read afresh on each call.
 */
package ru.telvotia.esys.android.home.story.content

internal class DismissingCondition(
    private val delegate: StoryContentDelegate
) : () -> Any? {

    override fun invoke(): Any? {
        return delegate.dismissing
    }
}
