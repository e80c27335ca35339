/*
 * Gives a map content delegate the shape of a one-argument function. The kind code picks between
 * the marker-selection handler and the permissions-result handler in OfficeMapScreenKt, and both
 * receive the stored delegate.
 */
package ru.telvotia.esys.android.office;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import map.OfficeMapMarker;

public final class OfficeMapFunction1 implements Function1 {
    public final int kind;
    public final MapContentDelegate mapDelegate;

    public OfficeMapFunction1(_ScreenContent$$inlined$rememberMapDelegate$1 mapContentDelegate, int kind) {
        this.kind = kind;
        this.mapDelegate = mapContentDelegate;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 casts the argument to OfficeMapMarker, and any other kind treats it as a Map.
        switch (this.kind) {
            case 0:
                return OfficeMapScreenKt.onMarkerSelected(this.mapDelegate, (OfficeMapMarker) obj);
            default:
                return OfficeMapScreenKt.onPermissionsResult(this.mapDelegate, (Map) obj);
        }
    }
}
