/*
 * Renders a selection handle icon in one of two ways: inside a new layout node sized from the
 * packed size in color, or directly with the given modifier. In both branches a
 * BooleanProviderLambda over onClick is remembered in the composer and handed to
 * SelectionHandleIcon as its provider. The layout branch first starts a reusable node and creates
 * or reuses it. It then updates measure policy, composition locals, key hash and modifier before
 * emitting the icon as the node's content.
 */
package app.ui

import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.f2_2
import androidx.compose.foundation.layout.y1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.f_2
import androidx.compose.runtime.m_2
import composeutil.ComposeUtils
import node.NodeOps
import nodehelpers.KeyHashHelper
import selectionui.SelectionHandles
import app.errorcontext.Alignments
import app.errorcontext.EmptyModifier
import app.errorcontext.Modifier
import unit.PackedSize

class ContentWithPadding(
    private val color: Long,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val onClick: HandlePositionProvider,
): (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the two low bits of changed equal 0b10 and the composer allows skipping.
        // For example, changed = 6 has low bits 0b10 and can skip, while changed = 5 has 0b01 and
        // recomposes.
        if ((changed and 0b11) == 0b10 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val empty = m_2.a
            // 9205357640488583168L is the packed "unspecified" size: no minimum size is applied then
            if (color != 9205357640488583168L) {
                val r = composer as ComposerImpl
                r.Z(-837727128)
                val arrangement = if (enabled) e_2.b else e_2.a
                val sizedModifier = f2_2.d(modifier, PackedSize.width(color), PackedSize.height(color), 0.0f, 0.0f, 12)
                val measurePolicy = y1_2.a(arrangement, Alignments.verticalStart, r, 0)
                val keyHash = r.compoundKeyHash
                val locals = r.currentCompositionLocalMap
                val materialized = SelectionHandles.materializeModifier(r, sizedModifier)
                val factory = NodeOps.nodeFactory
                // Any applier other than f_2 ends in invalidApplier followed by a
                // NullPointerException, so no node is built.
                if (r.applier !is f_2) {
                    ComposeUtils.invalidApplier()
                    throw NullPointerException()
                }
                r.startReusableNode()
                // A new node is created only while inserting; on recomposition the existing node
                // at this position is reused.
                if (r.inserting) {
                    r.createNode(factory)
                } else {
                    r.useNode()
                }
                ComposeUtils.updateNode(r, measurePolicy, NodeOps.setMeasurePolicy)
                ComposeUtils.updateNode(r, locals, NodeOps.setLocals)
                val setKeyHash = NodeOps.setKeyHash
                if (r.inserting || r.rememberedValue() != keyHash) {
                    KeyHashHelper.updateKeyHash(keyHash, r, keyHash, setKeyHash)
                }
                ComposeUtils.updateNode(r, materialized, NodeOps.setModifier)
                val providerChanged = r.changed(onClick)
                var provider = r.rememberedValue()
                // A fresh provider is made only when the composer reports that onClick changed or
                // the slot still holds the empty marker. An unchanged onClick therefore keeps the
                // same lambda instance across recompositions.
                if (providerChanged || provider === empty) {
                    provider = BooleanProviderLambda(onClick, 0)
                    r.updateRememberedValue(provider)
                }
                SelectionHandles.SelectionHandleIcon(EmptyModifier.instance, provider as () -> Boolean, enabled, r, 6)
                r.q(true)
                r.q(false)
            } else {
                val r = composer as ComposerImpl
                r.Z(-836867312)
                val providerChanged = r.changed(onClick)
                var provider = r.rememberedValue()
                if (providerChanged || provider === empty) {
                    provider = BooleanProviderLambda(onClick, 1)
                    r.updateRememberedValue(provider)
                }
                SelectionHandles.SelectionHandleIcon(modifier, provider as () -> Boolean, enabled, r, 0)
                r.q(false)
            }
        }
    }
}
