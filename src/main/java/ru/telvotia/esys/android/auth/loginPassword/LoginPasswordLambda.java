/*
 * Holds nine one-argument callbacks that all work on one captured MutableState. invoke() casts its
 * argument to the type the id's target expects and forwards it together with the state. The
 * expected types are String, ActionEvent, TextLayoutResult, DisposableEffectScope,
 * LayoutCoordinates or Email. Every target gets the same state object, and the id must match the
 * kind of argument the caller will supply or the cast fails.
 */
package ru.telvotia.esys.android.auth.loginPassword;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import graphics.ActionEvent;

import text.TextLayoutResult;

import kotlin.jvm.functions.Function1;

import profile.model.Email;

import ru.telvotia.esys.android.common.field.hint.FloatingHintKt;
import ru.telvotia.esys.android.common.text.HorizontalSoftOverflowTextKt;
import ru.telvotia.esys.android.common.text.html.HtmlTextKt;
import ru.telvotia.esys.android.core.pdfViewer.PdfViewerContentKt;
import ru.telvotia.esys.android.home.story.StoryAdapterDelegate;
import ru.telvotia.esys.android.user.email.UserEmailScreenKt;

import layout.LayoutCoordinates;

public final class LoginPasswordLambda implements Function1 {

    // Selects which target invoke() calls.
    public final int id;

    public final MutableState state;

    /**
     * Arguments come as state then id; the id is stored without any range check.
     */
    public LoginPasswordLambda(MutableState state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int id = this.id;
        MutableState mutableState = this.state;
        // Ids 0 and 1 both expect a String, ids 2 and 3 an ActionEvent, and ids 4 and 5 a
        // TextLayoutResult. For example, an id 1 instance invoked with "abc" calls
        // selectLoginError(state, "abc").
        switch (id) {
            case 0:
                return AuthLoginPasswordScreenKt.emptyIfFlagged(mutableState, (String) obj);
            case 1:
                return AuthLoginPasswordScreenKt.selectLoginError(mutableState, (String) obj);
            case 2:
                return FloatingHintKt.applyScaleLayer(mutableState, (ActionEvent) obj);
            case 3:
                return HorizontalSoftOverflowTextKt.applyOverflowGraphicsLayerAlpha(mutableState, (ActionEvent) obj);
            case 4:
                return HorizontalSoftOverflowTextKt.onOverflowTextLayout(mutableState, (TextLayoutResult) obj);
            case 5:
                return HtmlTextKt.updateLayoutResult(mutableState, (TextLayoutResult) obj);
            case 6:
                return PdfViewerContentKt.createRendererDisposable(mutableState, (DisposableEffectScope) obj);
            case 7:
                return StoryAdapterDelegate.recordCoords(mutableState, (LayoutCoordinates) obj);
            // Every id not matched above, such as 9 or -1, falls through to this Email branch.
            default:
                return UserEmailScreenKt.setSelectedEmail(mutableState, (Email) obj);
        }
    }
}
