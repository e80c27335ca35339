/*
 * Turns a FeedbackViewModel into a no-argument callback for one of five FeedbackScreenKt
 * functions, picked by the selector stored at construction. Each invoke passes the same view model
 * and returns that function's result.
 */
package ru.telvotia.esys.android.feedback;

import kotlin.jvm.functions.Function0;

public final class FeedbackScreenInvoker implements Function0 {

    public final int id;

    public final FeedbackViewModel viewModel1;

    public FeedbackScreenInvoker(FeedbackViewModel feedbackViewModel, int id) {
        this.id = id;
        this.viewModel1 = feedbackViewModel;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        FeedbackViewModel feedbackViewModel = this.viewModel1;
        // Selectors 0 to 3 each map to one function, and every other value, not only 4, reaches
        // isLoadingAfterSend.
        switch (id) {
            case 0:
                return FeedbackScreenKt.refresh(feedbackViewModel);
            case 1:
                return FeedbackScreenKt.isNotLoading(feedbackViewModel);
            case 2:
                return FeedbackScreenKt.isLoadingFlag(feedbackViewModel);
            case 3:
                return FeedbackScreenKt.isLoading7(feedbackViewModel);
            default:
                return FeedbackScreenKt.isLoadingAfterSend(feedbackViewModel);
        }
    }
}
