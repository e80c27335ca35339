/*
 * Exposes the story content delegate's setStoryIndex, possibly null, as a function that reads it
 * on every call.
 */
package ru.telvotia.esys.android.home

import ru.telvotia.esys.android.home.story.content.StoryContentDelegate

class StorySetStoryIndexProvider(private val storyContentDelegate: StoryContentDelegate) :
    () -> Int? {

    override fun invoke(): Int? {
        return storyContentDelegate.setStoryIndex
    }
}
