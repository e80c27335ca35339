/*
 * Holds a VoipIxlaVioContentDelegate and an int so that a later two-argument call can forward them
 * to one of two VoipIxlaVioContentKt functions. The Composer and Integer arguments are passed
 * through after casting, and the function's result is returned.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.voip;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class VoipMacroContentLambda implements Function2 {
    // Selects which content function invoke() restarts
    public final int variant;
    public final VoipIxlaVioContentDelegate delegate;
    /**
     * Forwarded unchanged as the second argument to whichever function invoke selects.
     */
    public final int changed;

    public VoipMacroContentLambda(VoipIxlaVioContentDelegate delegate, int changed, int variant) {
        this.variant = variant;
        this.delegate = delegate;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.variant) {
            case 0:
                return VoipIxlaVioContentKt.invokeVoipIxlaVioContent(this.delegate, this.changed, (Composer) composer, (Integer) flags);
            // Every variant other than 0, not only 1, reaches recomposeVoipIxlaVioContent.
            default:
                return VoipIxlaVioContentKt.recomposeVoipIxlaVioContent(this.delegate, this.changed, (Composer) composer, (Integer) flags);
        }
    }
}
