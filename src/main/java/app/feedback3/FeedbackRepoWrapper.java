/*
 * Carries one FeedbackRepository reference, checked for null on construction and exposed as a
 * public final field.
 */
package app.feedback3;

import app.feedback2.FeedbackRepository;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackRepoWrapper {
    public final FeedbackRepository feedbackRepo;

    public FeedbackRepoWrapper(FeedbackRepository feedbackRepo) {
        Intrinsics.checkNotNullParameter(feedbackRepo, "feedbackRepo");
        this.feedbackRepo = feedbackRepo;
    }
}
