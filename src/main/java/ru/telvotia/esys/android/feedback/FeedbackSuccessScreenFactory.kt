/*
 * Function value that builds a FeedbackSuccessScreen from the given result id.
 */
package ru.telvotia.esys.android.feedback

internal val FeedbackSuccessScreenFactory: (Int) -> FeedbackSuccessScreen =
    { resultId -> FeedbackSuccessScreen(resultId) }
