/*
 * Supplies the delegate pager's current page, read fresh on every call.
 */
package ru.telvotia.esys.android.home.story.content

private class CurrentPageGetter(private val delegate: StoryContentDelegate) : () -> Int {
    override fun invoke(): Int = delegate.pagerState.currentPage
}
