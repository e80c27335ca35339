/*
 * Small helpers for the home package: a reducer shorthand, Result unwrapping, Account and
 * Connection property aliases, positional builders for Story and the error dialogs, and clamping.
 */
package ru.telvotia.esys.android.home

import app.account.Account
import app.model.connection.Connection
import app.attachment.PromoImage
import app.story.Slide
import app.story.Story
import data.flow.Result
import data.flow.Success
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.common.errorDialogRetry
import ru.telvotia.esys.android.common.udf.UdfReducer

/**
 * Hands the reducer to produceAsync, so each call maps the current state to the next one.
 */
internal suspend inline fun <T> UdfReducer<T>.update(reducer: (T) -> T) = produceAsync { reducer(it) }

/**
 * Any Result that is not a Success gives null, so a failure reads the same as having no data.
 */
internal fun <T> Result<T>.getOrNull(): T? = (this as? Success<T>)?.data

internal val Account.accountId get() = id

internal fun storyOf(
    storyId: Long, name: String, createdAt: Long, updatedAt: Long, createdBy: Long?, updatedBy: Long?, preview: PromoImage?,
    analyticsTargetName: String?, annotation: String?, slides: List<Slide>, isViewed: Boolean, isLiked: Boolean, storyViews: Long, storyLikes: Long,
) = Story(storyId, name, createdAt, updatedAt, createdBy, updatedBy, preview, analyticsTargetName, annotation, slides, isViewed, isLiked, storyViews, storyLikes)

internal fun errorDialog(
    icon: Int, title: String, text: String, buttonText: String, onButtonClick: RoundedButtonDelegate, buttonTryAgain: String, viewModel: HomeViewModel,
) = HomeScreenContentErrorDialog(icon, title, text, buttonText, onButtonClick, buttonTryAgain, errorDialogRetry(viewModel::onRefresh), viewModel)

internal fun errorDialogAction(viewModel: HomeViewModel) = HomeScreenContentErrorDialogDelegate(viewModel)

internal fun evreZaDialog(viewModel: HomeViewModel) = HomeScreenContentEvreZaDialog(viewModel)

/**
 * This caps the value at max, then raises it to min. For example, 5f.limit(0f, 3f) is 3f. When min
 * is greater than max, the result is always min.
 */
internal fun Float.limit(min: Float, max: Float) = coerceAtMost(max).coerceAtLeast(min)

internal fun Int.limit(min: Int, max: Int) = coerceAtMost(max).coerceAtLeast(min)

internal val Connection.blocked get() = isBlocked

internal val Connection.active get() = isActive

internal val Connection.promisedPaymentAmount get() = credit
