package app.settings;

import kotlin.jvm.internal.Intrinsics;

public final class DebugModeViewModelFactory {

    public final ObserveDebugModeUseCase observeDebugModeUseCase;

    public DebugModeViewModelFactory(ObserveDebugModeUseCase observeDebugModeUseCase) {
        // A null use case is rejected at construction instead of at first use.
        Intrinsics.checkNotNullParameter(observeDebugModeUseCase, "observeDebugModeUseCase");
        this.observeDebugModeUseCase = observeDebugModeUseCase;
    }
}
