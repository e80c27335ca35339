/*
 * Wraps two composable service views in a Function2 that takes a Composer and an Integer. Each
 * instance captures a service item, a modifier, an int value and a changed value. invoke passes
 * these unchanged, plus its two arguments, either to the general service item content (selector 0)
 * or to the rent service content (any other selector).
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import service.ServiceItem;

import ru.telvotia.esys.android.connection.details.ixlaVioContent.rent.RentServiceContentKt;

import x0.q_2;

public final class ServiceContentLambda implements Function2 {
    public final int functionId;
    public final ServiceItem serviceItem;
    public final q_2 modifier;
    public final int value;
    public final int changed;

    /**
     * The selector is the last argument. Any nonzero value, including negatives, picks the rent
     * content.
     */
    public ServiceContentLambda(ServiceItem serviceItem, q_2 modifier, int value, int changed, int functionId) {
        this.functionId = functionId;
        this.serviceItem = serviceItem;
        this.modifier = modifier;
        this.value = value;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.functionId) {
            case 0:
                ServiceItem serviceItem = this.serviceItem;
                q_2 modifier = this.modifier;
                int value = this.value;
                int changed = this.changed;
                return ServiceItemContentKt.invokeServiceItemContent(serviceItem, modifier, value, changed, (Composer) obj, (Integer) obj2);
            default:
                ServiceItem service = this.serviceItem;
                q_2 modifier2 = this.modifier;
                int value2 = this.value;
                int changed2 = this.changed;
                return RentServiceContentKt.invokeRentServiceContent(service, modifier2, value2, changed2, (Composer) obj, (Integer) obj2);
        }
    }
}
