/*
 * Returns the slide index fixed at construction on every call.
 */
package ru.telvotia.esys.android.home.story.content

private class SlideIndexGetter(private val slideIndex: Int) : () -> Int {
    override fun invoke() = slideIndex
}
