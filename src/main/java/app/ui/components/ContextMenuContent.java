/*
 * Collects context menu entries and renders them in the order they were added. addContent wraps a
 * content item, its flag and its click handler in a ComposableLambda3, stores that in a p_2 and
 * appends it to items. render later invokes each stored entry with the menu colours and the
 * composer.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.f2_2;

import app.ui.w0_2;

import kotlin.jvm.functions.Function3;

import animation.k_2;

import t0.p_2;
import t0.q_2;

import u.w1_2;

import v0.u_2;

import x0.n_2;

public final class ContextMenuContent {

    public final u_2 items = new u_2();

    //region Content DSL

    public static void addContent(ContextMenuContent contentList, k_2 content, boolean condition,
                                  w0_2 onClick) {
        n_2 modifier = n_2.b;

        int flags = 0;
        ComposableLambda3 composableLambda = new ComposableLambda3(
                content,
                condition,
                modifier,
                null,
                onClick,
                flags
        );

        Object singletons = q_2.a;
        boolean hasSide = true;
        p_2 wrapped = new p_2(262103052, composableLambda, hasSide);

        contentList.items.add(wrapped);
    }

    //endregion

    public void render(ContextMenuColors colors, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;

        composerImpl.b0(1320309496);
        int bitField = changed;

        // Bits 1–2 carry the change state of colors, and bits 4–5 carry the change state of this
        // object. When the caller left them zero, the composer is asked, and 4 or 32 marks a value
        // as changed while 2 or 16 marks it as unchanged.
        if ((changed & 6) == 0) {
            bitField |= composerImpl.g(colors) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            bitField |= composerImpl.g(this)
                    ? 32
                    : 16;
        }

        // Mask 19 covers bit 0 and both unchanged bits, so 2 | 16 = 18 passes. A changed colour
        // gives 4 | 16 = 20, and 20 & 19 = 16, so the items are invoked.
        boolean isGroupEnd = (bitField & 19) == 18;
        if (isGroupEnd && composerImpl.D()) {

            composerImpl.S();
        } else {

            u_2 items = this.items;
            int i = 0;
            int sz = items.size();
            while (i < sz) {
                 Function3 content = (Function3) items.get(i);
                content.invoke(colors, composerImpl, bitField & 14);

                ++i;
            }
        }

        f2_2 scopeUpdateScope = composerImpl.u();
        if (scopeUpdateScope != null) {
            w1_2 lambda = new w1_2(this, colors, changed, 2);

            scopeUpdateScope.d = lambda;
        }
    }
}
