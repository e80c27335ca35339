/*
 * Compares the source of the argument with `key` and returns a boxed `Boolean`. Kind 0 reads the
 * argument as `DialogData`, kind 1 as `SystemLayerData`, and any other kind as `OverlayData`.
 */
package ru.telvotia.esys.android.common.dialog;

import kotlin.jvm.functions.Function1;

import ru.telvotia.esys.android.common.system.SystemLayerData;
import ru.telvotia.esys.android.core.overlay.OverlayData;

// Shared function object; kind selects which manager's check receives the key.
public final class DialogDispatchFunction implements Function1 {
    public final int kind;
    public final int key;

    /**
     * The key comes first and the kind second, the reverse of the field order. For example, `(5,
     * 1)` matches a `SystemLayerData` whose source is 5.
     */
    public DialogDispatchFunction(int key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.kind) {
            case 0:
                return ((DialogData) p).getSource() == this.key;
            case 1:
                return ((SystemLayerData) p).getSource() == this.key;
            default:
                return ((OverlayData) p).getSource() == this.key;
        }
    }
}
