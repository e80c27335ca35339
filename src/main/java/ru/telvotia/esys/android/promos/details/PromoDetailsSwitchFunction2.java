/*
 * Binds a Promo and an int id to a two-argument function that receives a composer object and a
 * boxed Integer. It then runs one of two PromoDetailsScreenKt recompose routines with all four
 * values.
 */
package ru.telvotia.esys.android.promos.details;

import androidx.compose.runtime.n_2;

import kotlin.jvm.functions.Function2;

import promo.Promo;

public final class PromoDetailsSwitchFunction2 implements Function2 {
    public final int kind;
    public final Promo promoArgs;
    public final int promoId;

    public PromoDetailsSwitchFunction2(Promo promo, int promoId, int kind) {
        this.kind = kind;
        this.promoArgs = promo;
        this.promoId = promoId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object value) {
        n_2 composer = (n_2) obj;
        // The unboxing throws NullPointerException on a null second argument and
        // ClassCastException on a non-Integer, before any kind is checked.
        int intValue = (Integer) value;
        switch (this.kind) {
            case 0:
                return PromoDetailsScreenKt.recomposePromoDetail(this.promoArgs, this.promoId, composer, intValue);
            default:
                return PromoDetailsScreenKt.recomposePromoDetailWithImage(this.promoArgs, this.promoId, composer, intValue);
        }
    }
}
