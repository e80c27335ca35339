/*
 * Replays a composable call that needs more captured state than the two-argument wrapper. Each
 * constructor stores a target, four further objects, a typed modifier and two int flags. Invoke
 * then forwards them, together with the given Composer and Integer, to one of five functions
 * chosen by kind. Three constructors fix kind themselves (0, 1 and 4), while the fourth takes kind
 * from the caller and matches the parameter types of branches 2 and 3. All fields are final, so a
 * wrapper always replays the same call.
 */
package ru.telvotia.esys.android.chat.view;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.foundation.layout.f0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v3_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.chat.message.SentChatMessage;

import ru.telvotia.esys.android.chat.delegate.MessageErrorDelegate;
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate;
import ru.telvotia.esys.android.common.container.StatefulAnimatedContentKt;
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibilityKt;
import ru.telvotia.esys.android.common.entity.wrapper.UiState;
import ru.telvotia.esys.android.core.content.image.LoadingImageKt;

import animation.f1_2;
import animation.h1_2;

import u1.n_2;

import x0.q_2;

/**
 * Restart lambda for stateful composables; {@code kind} selects which composable is invoked again
 * with the captured arguments.
 */
public final class StatefulComposableWrapper implements Function2 {
    /**
     * Chooses the branch in invoke. Anything other than 0 to 3 reaches the loading image branch,
     * which expects the field layout of the kind 4 constructor.
     */
    public final int kind;
    public final Object target;
    public final Object state;
    public final Object delegate;
    public final Object extra;
    /**
     * Typed as q_2, so unlike the other captured objects it is passed without a cast in every
     * branch.
     */
    public final q_2 modifier;
    public final Object callback;
    public final int changed;
    public final int defaultFlags;

    /**
     * Kind 0 layout: the message, its UiState, the error delegate, the v3_2 value and the click
     * delegate, all replayed through userMessageRestart.
     */
    public StatefulComposableWrapper(final SentChatMessage target, final UiState state, final MessageErrorDelegate delegate, final v3_2 extra, final ClickableDelegate callback, final q_2 modifier, final int changed, final int defaultFlags) {
        this.kind = 0;
        this.target = target;
        this.state = state;
        this.delegate = delegate;
        this.extra = extra;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    public StatefulComposableWrapper(final Function0 target, final q_2 modifier, final Function1 state, final x0.e_2 delegate, final Function1 extra, final Function3 callback, final int changed, final int defaultFlags) {
        this.kind = 1;
        this.target = target;
        this.modifier = modifier;
        this.state = state;
        this.delegate = delegate;
        this.extra = extra;
        this.callback = callback;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind comes from the caller, and target must be a b2_2 for kind 2 or an f0_2 for kind 3,
     * since invoke casts it accordingly.
     */
    public StatefulComposableWrapper(final Object target, final Function0 state, final f1_2 delegate, final h1_2 extra, final q_2 modifier, final Function2 callback, final int changed, final int defaultFlags, final int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
        this.delegate = delegate;
        this.extra = extra;
        this.modifier = modifier;
        this.callback = callback;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    public StatefulComposableWrapper(final String target, final n_2 state, final q_2 modifier, final q2.e_2 delegate, final Function2 extra, final Function2 callback, final int changed, final int defaultFlags) {
        this.kind = 4;
        this.target = target;
        this.state = state;
        this.modifier = modifier;
        this.delegate = delegate;
        this.extra = extra;
        this.callback = callback;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * param1 must be a Composer and param2 an Integer. Every branch appends them after changed and
     * defaultFlags and returns the callee's result.
     */
    @Override
    public Object invoke(final Object param1, final Object param2) {
        switch (kind) {
            case 0:
                return UserMessageKt.userMessageRestart((SentChatMessage) target, (UiState) state, (MessageErrorDelegate) delegate, (v3_2) extra, (ClickableDelegate) callback, modifier, changed, defaultFlags, (Composer) param1, (Integer) param2);
            case 1:
                // Kind 1 passes modifier second, straight after target, following the order of the
                // kind 1 constructor.
                return StatefulAnimatedContentKt.animatedContentValueUpdate((Function0) target, modifier, (Function1) state, (x0.e_2) delegate, (Function1) extra, (Function3) callback, changed, defaultFlags, (Composer) param1, (Integer) param2);
            case 2:
                return StatefulAnimatedVisibilityKt.updateStatefulAnimatedVisibilityWithReceiverB((b2_2) target, (Function0) state, (f1_2) delegate, (h1_2) extra, modifier, (Function2) callback, changed, defaultFlags, (Composer) param1, (Integer) param2);
            case 3:
                return StatefulAnimatedVisibilityKt.updateStatefulAnimatedVisibilityWithReceiverC((f0_2) target, (Function0) state, (f1_2) delegate, (h1_2) extra, modifier, (Function2) callback, changed, defaultFlags, (Composer) param1, (Integer) param2);
            default:
                return LoadingImageKt.invokeLoadingImageSized((String) target, (n_2) state, modifier, (q2.e_2) delegate, (Function2) extra, (Function2) callback, changed, defaultFlags, (Composer) param1, (Integer) param2);
        }
    }
}
