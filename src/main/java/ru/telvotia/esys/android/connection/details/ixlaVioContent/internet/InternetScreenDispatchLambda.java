/*
 * Packs five unrelated composable bodies behind one two-argument function: the network card
 * service content, a Zaltarex channel item, an editor container update, the home top app bar and
 * the user profile header. Four loosely typed fields and a width are captured at construction, and
 * invoke casts them to the types the chosen body needs, adding the Composer and changed flags. The
 * field names are positional slots only, since each case reads a different type from the same
 * field.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.internet;

import label.VisibilityLabel;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.foundation.layout.f0_2;
import androidx.compose.foundation.layout.t1;
import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v3_2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex.ZaltarexChannelAdapterDelegate;
import ru.telvotia.esys.android.editor.js.EJContainerKt;
import ru.telvotia.esys.android.home.HomeScreen;
import ru.telvotia.esys.android.home.HomeViewModel;
import ru.telvotia.esys.android.user.profile.UserProfileScreenKt;

import app.dispatch.ConnectionDetailsData;

import chart.ChartLayoutParams;

/** Shared composable lambda; caseIndex selects which body is invoked with the captured values. */
public final class InternetScreenDispatchLambda implements Function2 {
    public final int caseIndex;
    /**
     * The type each of these four fields must hold depends on caseIndex, and only the casts in
     * invoke enforce it.
     */
    public final Object flags;
    public final Object depth;
    public final Object data;
    public final Object angle;
    public final int width;

    /**
     * Typed entry point for the header body: it fixes caseIndex at 4, which falls to the default
     * branch. Its parameter order, flags first, differs from the general constructor, which takes
     * depth, data, flags, angle.
     */
    public InternetScreenDispatchLambda(v3_2 flags, ConnectionDetailsData depth, k1_2 data, Function0 angle, int width) {
        this.caseIndex = 4;
        this.flags = flags;
        this.depth = depth;
        this.data = data;
        this.angle = angle;
        this.width = width;
    }

    /**
     * No type is checked here: values that do not match the casts of the chosen case throw
     * ClassCastException only later, when invoke runs.
     */
    public InternetScreenDispatchLambda(Object depth, Object data, Object flags, Object angle, int width, int caseIndex) {
        this.caseIndex = caseIndex;
        this.depth = depth;
        this.data = data;
        this.flags = flags;
        this.angle = angle;
        this.width = width;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int caseIndex = this.caseIndex;
        Object angle = this.angle;
        Object data = this.data;
        Object depth = this.depth;
        Object flags = this.flags;
        
        // Any value outside 0 to 3, not only the 4 set by the typed constructor, reaches the
        // header branch.
        switch (caseIndex) {
            case 0:
                Composer subject = (Composer) composerObject;
                int changed = (Integer) changedObject;
                return NetworkCardItemContentKt.renderNetworkCardServiceContent(
                        (f0_2) depth, (InternetIxlaVioContentDelegate) data,
                        (v3_2) flags, (v3_2) angle,
                        this.width, subject, changed);
            case 1:
                subject = (Composer) composerObject;
                changed = (Integer) changedObject;
                return ZaltarexChannelAdapterDelegate.renderItemContent(
                        (ZaltarexChannelAdapterDelegate) depth, (b2_2) data,
                        (String) flags, (String) angle,
                        this.width, subject, changed);
            case 2:
                subject = (Composer) composerObject;
                changed = (Integer) changedObject;
                return EJContainerKt.updateEJContainer(
                        (ChartLayoutParams) depth, (List) data,
                        (VisibilityLabel) flags, (t1) angle,
                        this.width, subject, changed);
            case 3:
                subject = (Composer) composerObject;
                changed = (Integer) changedObject;
                return HomeScreen.invokeHomeTopAppBar((HomeScreen) depth,
                        (HomeViewModel) data, (v3_2) flags,
                        (HomeScreen.MeasureState) angle, this.width, subject, changed);
            default:
                subject = (Composer) composerObject;
                changed = (Integer) changedObject;
                // The argument order flags, depth, data, angle matches the typed constructor, so
                // an instance built with it forwards each value in the position it was received.
                return UserProfileScreenKt.invokeHeader(
                        (v3_2) flags, (ConnectionDetailsData) depth,
                        (k1_2) data, (Function0) angle,
                        this.width, subject, changed);
        }
    }
}
