/*
 * Wires one StoriesRepository, built lazily from AppComponent's API client, response mapper and
 * statement mapper, and two use cases that share it. The use cases sit under properties named
 * storiesRepository and storyViewsRepository, and each one wraps a single repository call in
 * SafeFlow.
 */
package storydi

import app.chat.ChatHistoryClient
import app.holder2.MultiTypeHolder
import app.notification.NotificationMapper
import data.flow.SafeFlow
import factory.ObjectFactory
import mapper.DtoMapper
import serializers.AppComponent
import storydata.StoriesRepository

/** The home screen's stories: the repository and its two use cases. */
object StoryModule {
    /**
     * The first read here also triggers AppComponent's own lazy apiClient, resultMapper and
     * statementMapper; statementMapper() returns one instance, so both mappers built here share
     * it.
     */
    val repository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        StoriesRepository(
            ChatHistoryClient(AppComponent.apiClient()), AppComponent.responseMapper(),
            MultiTypeHolder(NotificationMapper(DtoMapper(DtoMapper(ObjectFactory(0))), AppComponent.statementMapper()), AppComponent.statementMapper()),
        )
    }

    val storiesRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LoadStoriesUseCase(repository) }

    val storyViewsRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ViewStoryUseCase(repository) }
}

class LoadStoriesUseCase(val repository: StoriesRepository) {
    fun loadStories() = SafeFlow { repository.loadStories() }
}

class ViewStoryUseCase(val repository: StoriesRepository) {
    fun viewStory(storyId: Long) = SafeFlow { repository.viewStory(storyId) }
}
