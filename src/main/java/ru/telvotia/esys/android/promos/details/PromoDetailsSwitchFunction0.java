/*
 * Binds one Promo to a no-argument function that yields a single value derived from it. The kind
 * code picks whether the promo details screen or the promo list adapter delegate computes that
 * value.
 */
package ru.telvotia.esys.android.promos.details;

import kotlin.jvm.functions.Function0;

import promo.Promo;

import ru.telvotia.esys.android.promos.list.PromoListAdapterDelegate;

public final class PromoDetailsSwitchFunction0 implements Function0 {
    public final int kind;
    public final Promo promoArgs;

    public PromoDetailsSwitchFunction0(Promo promo, int kind) {
        this.kind = kind;
        this.promoArgs = promo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 3 call PromoDetailsScreenKt and kind 4 calls getPrimaryText. Any other value,
        // negatives included, returns getSecondaryText. Results come back as Object, so callers
        // cast them to the type they expect.
        switch (this.kind) {
            case 0:
                return PromoDetailsScreenKt.getPromoTitle(this.promoArgs);
            case 1:
                return PromoDetailsScreenKt.getPromoValidityText(this.promoArgs);
            case 2:
                return PromoDetailsScreenKt.hasPromoContentText(this.promoArgs);
            case 3:
                return PromoDetailsScreenKt.hasPromoTextOrLink(this.promoArgs);
            case 4:
                return PromoListAdapterDelegate.getPrimaryText(this.promoArgs);
            default:
                return PromoListAdapterDelegate.getSecondaryText(this.promoArgs);
        }
    }
}
