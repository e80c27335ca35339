/*
 * Bundles three captured objects and an int so that one single-argument callback class serves two
 * effects: registering a system layer effect, or handling an email selection. The constructor used
 * sets kind. invoke casts the generic payload, context and target fields back to the types that
 * constructor stored, then forwards them with the callback argument.
 */
package ru.telvotia.esys.android.common.system;

import androidx.compose.runtime.n1_2;
import androidx.compose.runtime.r0_2;

import kotlin.jvm.functions.Function1;

import profile.model.Email;

import ru.telvotia.esys.android.common.bottomSheet.BottomSheetManager;
import ru.telvotia.esys.android.user.email.UserEmailScreenKt;
import ru.telvotia.esys.android.user.email.UserEmailViewModel;

public final class SystemLayerEffect implements Function1 {
    public final Object context;
    public final int kind;
    public final int index;
    public final Object payload;
    public final Object target;

    /**
     * Kind 0 stores the layer order as payload, the bars controller as context and the UI
     * controller as target; invoke relies on exactly this slot mapping.
     */
    public SystemLayerEffect(int index, SystemLayerOrder systemLayerOrder, SystemBarsController systemBarsController, SystemUiController systemUiController) {
        this.kind = 0;
        this.index = index;
        this.payload = systemLayerOrder;
        this.context = systemBarsController;
        this.target = systemUiController;
    }

    /**
     * Kind 1 reuses the same slots for the bottom sheet manager, the state holder and the view
     * model, so the field names do not describe these values.
     */
    public SystemLayerEffect(BottomSheetManager bottomSheetManager, int index, n1_2 state, UserEmailViewModel userEmailViewModel) {
        this.kind = 1;
        this.payload = bottomSheetManager;
        this.index = index;
        this.context = state;
        this.target = userEmailViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        int index = this.index;
        Object target = this.target;
        Object context = this.context;
        Object payload = this.payload;
        // Only kind 0 has its own branch; kind 1 reaches default, where value must be an Email.
        switch (kind) {
            case 0:
                return SystemUiControllerEffectKt.registerLayerEffect(index, (SystemLayerOrder) payload, (SystemBarsController) context, (SystemUiController) target, (r0_2) value);
            default:
                return UserEmailScreenKt.onEmailSelected((BottomSheetManager) payload, index, (n1_2) context, (UserEmailViewModel) target, (Email) value);
        }
    }
}
