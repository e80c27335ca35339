/*
 * Routes a captured callback and index, together with the Composer and changed flags passed at
 * call time, to one of two composable bodies: the filled progress body or the PDF viewer content
 * body. Which one runs is fixed at construction by caseIndex and cannot change, since every field
 * is final.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.installment;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.telvotia.esys.android.core.pdfViewer.PdfViewerContentKt;

/** Shared composable lambda; caseIndex selects which body is invoked. */
public final class InstallmentSlotLambda implements Function2 {
    public final int caseIndex;
    public final Function0 callback;
    public final int index;

    public InstallmentSlotLambda(int index, int caseIndex, Function0 callback) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int caseIndex = this.caseIndex;
        int index = this.index;
        Function0 callback = this.callback;
        Composer subject = (Composer) composerObject;
        int changed = (Integer) changedObject;
        
        // Only 0 runs the filled progress body; any other value runs the PDF viewer body, with the
        // same four arguments in the same order.
        switch (caseIndex) {
            case 0:
                return FilledProgressKt.invokeFilledProgress(callback, index, subject, changed);
            default:
                return PdfViewerContentKt.recomposePdfViewerContent(callback, index, subject, changed);
        }
    }
}
