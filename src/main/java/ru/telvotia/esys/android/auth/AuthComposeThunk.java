/*
 * Bundles twelve no-argument callbacks that each act on one captured MutableState. The constructor
 * stores the state and an id, and invoke() switches on the id, calls the matching static helper
 * with that state and returns its result. The field holds a reference, so whatever a helper reads
 * or writes goes through the same MutableState object the creator passed in.
 */
package ru.telvotia.esys.android.auth;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import ru.telvotia.esys.android.auth.loginPassword.AuthLoginPasswordScreenKt;
import ru.telvotia.esys.android.common.container.PostComposeContainerKt;
import ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail.TariffDetailScreenKt;
import ru.telvotia.esys.android.core.pdfViewer.PdfViewerContentKt;
import ru.telvotia.esys.android.feedback.FeedbackScreenKt;
import ru.telvotia.esys.android.office.OfficeBottomSheetKt;
import ru.telvotia.esys.android.service.details.ServiceDetailsScreenKt;
import ru.telvotia.esys.android.statistics.requestReport.RequestReportScreenKt;

public final class AuthComposeThunk implements Function0 {

    // Selects which target invoke() calls.
    public final int id;

    /**
     * Handed to every target, so all calls on one instance work on this one state object.
     */
    public final MutableState state;

    /**
     * Arguments come as state then id. The id is not range-checked, so any value outside 0 to 10
     * selects the last target.
     */
    public AuthComposeThunk(MutableState state, int id) {
        this.id = id;
        this.state = state;
    }

    /**
     * Each call runs exactly one helper. With no argument, its outcome depends only on the id and
     * the current contents of the state.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.id;
        MutableState mutableState = this.state;
        switch (id) {
            case 0:
                return AutoHidingLogoKt.isLogoVisible(mutableState);
            case 1:
                return AuthLoginPasswordScreenKt.clearFlagOnChange(mutableState);
            case 2:
                return AuthLoginPasswordScreenKt.resetWrongCredentialsFlag(mutableState);
            case 3:
                return PostComposeContainerKt.readState(mutableState);
            case 4:
                return TariffDetailScreenKt.readDetailState(mutableState);
            case 5:
                return PdfViewerContentKt.readRendererState(mutableState);
            case 6:
                return FeedbackScreenKt.readFeedbackState(mutableState);
            case 7:
                return FeedbackScreenKt.resetFeedbackState(mutableState);
            case 8:
                return OfficeBottomSheetKt.readOfficeState(mutableState);
            case 9:
                return ServiceDetailsScreenKt.readServiceState(mutableState);
            case 10:
                return ServiceDetailsScreenKt.resetServiceState(mutableState);
            // Fallback for every id outside 0 to 10, reaching RequestReportScreenKt.clearFlag.
            default:
                return RequestReportScreenKt.clearFlag(mutableState);
        }
    }
}
