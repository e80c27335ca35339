/*
 * Captures an f0_2 scope, a VoipIxlaVioContentDelegate and an int for later forwarding to a
 * phone-number function in VoipIxlaVioContentKt. The variant is fixed at construction and picks
 * between the two functions. On each call the Composer and Integer arguments are cast and appended
 * after the stored values.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.voip;

import androidx.compose.foundation.layout.f0_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class VoipMacroModifierLambda implements Function2 {
    // Selects which content function invoke() restarts
    public final int variant;
    public final VoipIxlaVioContentDelegate delegate;
    public final f0_2 scope;
    public final int changed;

    /**
     * The parameter order (scope before delegate) differs from the field order, but invoke passes
     * scope first, matching this constructor.
     */
    public VoipMacroModifierLambda(f0_2 scope, VoipIxlaVioContentDelegate delegate, int changed, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.delegate = delegate;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.variant) {
            case 0:
                return VoipIxlaVioContentKt.recomposePhoneNumbersOnce(this.scope, this.delegate, this.changed, (Composer) composer, (Integer) flags);
            // Any variant other than 0 lands here, so passing 2 behaves like 1.
            default:
                return VoipIxlaVioContentKt.recomposePhoneNumbers(this.scope, this.delegate, this.changed, (Composer) composer, (Integer) flags);
        }
    }
}
