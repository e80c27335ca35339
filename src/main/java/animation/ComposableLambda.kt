/*
 * Bundles several small bodies under one three-argument function type, chosen by kind and fed by
 * the single captured value. Kinds 0, 1 and 4 measure a child and lay it out, kind 2 returns
 * captured as a MotionSpec, kinds 3, 5 and 6 build a modifier, and any other kind applies captured
 * as a modifier to a node. The modifier bodies share one pattern: read a slot with N, and when it
 * holds the m_2.a sentinel or a g or i check returns true, build a new value and hand it to j0.
 * Kind 5 fills a MinSizeCache and wraps it in a kind-4 instance whose measure reads the cached
 * size.
 */
package animation

import androidx.compose.foundation.layout.h1_2
import androidx.compose.foundation.layout.l2_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n1_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.u2_2
import androidx.compose.runtime.v3_2
import androidx.compose.runtime.y3_2
import callbacks.CallbackPair
import callbacks.StateCallback
import checks.Checks
import collections.EmptyAlignmentLines
import components.Components
import font.TypefaceResolver
import font.TypefaceResolverImpl
import font.Weight
import handles.DensityCallback
import handles.HandleDefaults
import handles.HandleState
import helpers.Helpers
import kotlin.jvm.internal.Lambda
import layout.MeasurableNode
import layout.MeasuringScope
import lookahead.Lookahead
import motion.MotionSpec
import node.NodeSetters
import platform.CompositionLocals
import platform.InspectorInfos
import styles.Styles
import text.StyleSpec
import textfield.MinSizeCache
import textfield.MinSizes
import app.errorcontext.EmptyModifier
import app.errorcontext.Modifier
import unit.ConstraintSet
import unit.Direction
import unit.PackedSize
import unit.ScreenDensity

// One class for several small bodies; kind selects which one runs.
class ComposableLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Every branch opens with Z and a fixed key and closes with q(false) before returning, so the
     * two calls stay paired on each path.
     */
    fun composeModifier(outer: Modifier, composer: n_2, changed: Int): Modifier {
        val empty = m_2.a
        return when (kind) {
            3 -> {
                val composerImpl = composer as r_2
                composerImpl.Z(-1415685722)
                val fop = captured as l2_2
                val invalidation = composerImpl.g(fop)
                var focusModifier = composerImpl.N()
                // focusModifier is rebuilt from fop when g(fop) returns true or the slot is empty;
                // the result does not include outer.
                if (invalidation || focusModifier === empty) {
                    focusModifier = h1_2(fop)
                    composerImpl.j0(focusModifier)
                }
                val result = focusModifier as h1_2
                composerImpl.q(false)
                result
            }

            5 -> {
                val composerImpl = composer as r_2
                composerImpl.Z(1582736677)
                val font = composerImpl.l(CompositionLocals.density) as ScreenDensity
                val resolver = composerImpl.l(CompositionLocals.fontResolver) as TypefaceResolver
                val defaultTheme = composerImpl.l(CompositionLocals.layoutDirection) as Direction
                val textStyle = captured as StyleSpec
                // Boolean or, unlike ||, evaluates both sides, so g runs on both textStyle and the
                // direction on every pass; either one returning true rebuilds the merged style.
                var invalidate = composerImpl.g(textStyle) or composerImpl.g(defaultTheme)
                var mergedStyle = composerImpl.N()
                if (invalidate || mergedStyle === empty) {
                    mergedStyle = Styles.resolveDefaults(textStyle, defaultTheme)
                    composerImpl.j0(mergedStyle)
                }
                val merged = mergedStyle as StyleSpec
                invalidate = composerImpl.g(resolver) or composerImpl.g(merged)
                var async = composerImpl.N()
                if (invalidate || async === empty) {
                    val span = merged.spanSpec
                    // Missing weight, style and synthesis fall back to Weight.NORMAL, 0 and 1; the
                    // lookup is redone when the resolver or the merged style fails its g check.
                    async = (resolver as TypefaceResolverImpl).resolve(
                        span.fontFamily,
                        span.fontWeight ?: Weight.NORMAL,
                        span.fontStyle?.value ?: 0,
                        span.fontSynthesis?.value ?: 1,
                    )
                    composerImpl.j0(async)
                }
                val loading = async as v3_2
                var cacheHolder = composerImpl.N()
                // Built only when the slot is empty, starting from textStyle rather than merged,
                // so if the two differ the check below recomputes minSize at once.
                if (cacheHolder === empty) {
                    val immediate = loading.value
                    val created = MinSizeCache()
                    cacheHolder = created
                    created.direction = defaultTheme
                    created.density = font
                    created.resolver = resolver
                    created.style = textStyle
                    created.typeface = immediate
                    created.minSize = MinSizes.compute(textStyle, font, resolver)
                    composerImpl.j0(cacheHolder)
                }
                val cache = cacheHolder as MinSizeCache
                val progress = loading.value
                // Direction is compared by identity and the rest by equality; any mismatch updates
                // this same cache object in place, so code holding it sees the new minSize without
                // a new reference.
                if (defaultTheme !== cache.direction || font != cache.density || resolver != cache.resolver ||
                    merged != cache.style || progress != cache.typeface
                ) {
                    cache.direction = defaultTheme
                    cache.density = font
                    cache.resolver = resolver
                    cache.style = merged
                    cache.typeface = progress
                    cache.minSize = MinSizes.compute(merged, font, resolver)
                }

                val decorator = EmptyModifier.INSTANCE
                val animatedChanged = composerImpl.i(cache)
                var animatedLayer = composerImpl.N()
                // The kind-4 instance is rebuilt only when i(cache) returns true; since the cache
                // is mutated in place, its measure still reads the current minSize.
                if (animatedChanged || animatedLayer === empty) {
                    animatedLayer = ComposableLambda(4, cache)
                    composerImpl.j0(animatedLayer)
                }
                // Built on EmptyModifier, so outer is not part of this result.
                val next = androidx.compose.ui.layout.a_2.f(
                    decorator,
                    animatedLayer as Function3<*, *, *, *>,
                )
                composerImpl.q(false)
                next
            }

            else -> {
                val composerImpl = composer as r_2
                composerImpl.Z(1980580247)
                val density = composerImpl.l(CompositionLocals.density) as ScreenDensity
                var size = composerImpl.N()
                if (size === empty) {
                    // Created only on first use, starting at PackedSize(0L); both callbacks below
                    // receive this one state object.
                    size = Helpers.mutableStateOf(PackedSize(0L), y3_2.a)
                    composerImpl.j0(size)
                }
                val mutableSizeState = size as n1_2

                val changeCallback = captured as HandleState
                val changeLambda = composerImpl.i(changeCallback)
                var nextChange = composerImpl.N()
                if (changeLambda || nextChange === empty) {
                    // Rebuilt when i reports a change in the HandleState; the DensityCallback
                    // below is rebuilt when g reports a change in density.
                    nextChange = StateCallback(5, changeCallback, mutableSizeState)
                    composerImpl.j0(nextChange)
                }
                val callbackLambda = nextChange as Function0<*>

                val invokingDisplay = composerImpl.g(density)
                var invokingPx = composerImpl.N()
                if (invokingDisplay || invokingPx === empty) {
                    invokingPx = DensityCallback(density, mutableSizeState, 1)
                    composerImpl.j0(invokingPx)
                }
                val sizeCallback = invokingPx as Function1<*, *>

                val handleDefaults = HandleDefaults.DEFAULT
                // The CallbackPair is built anew on every call, and unlike kinds 3 and 5 this
                // branch extends outer.
                val updater = CallbackPair(3, callbackLambda, sizeCallback)
                val modifier = Components.composedModifier(outer, InspectorInfos.NONE, updater)
                composerImpl.q(false)
                modifier
            }
        }
    }

    /**
     * Each branch measures once and lays out at the placeable's own width and height with no
     * alignment lines; only the else branch, reached by kind 4, alters the constraints first.
     */
    fun measure(
        scope: MeasuringScope,
        measurable: MeasurableNode,
        constraintBits: Long,
    ) = when (kind) {
        0 -> {
            val placeable = measurable.measure(constraintBits)
            // Placement goes to PlacementLambda, which receives the placeable and captured as a
            // PlacementState.
            scope.layout(
                placeable.width,
                placeable.height,
                EmptyAlignmentLines.INSTANCE,
                PlacementLambda(1, placeable, captured as PlacementState),
            )
        }

        1 -> {
            val placeable = measurable.measure(constraintBits)
            Checks.verify(captured)
            if (scope.isLookingAhead()) {
                Lookahead.report(placeable.width, placeable.height)
                throw NullPointerException()
            }
            scope.layout(placeable.width, placeable.height, EmptyAlignmentLines.INSTANCE, PlaceableLambda(placeable, 0))
        }

        else -> {
            // The cached minimum size packs the width in the high 32 bits and the height in the low 32 bits.
            val minSize = (captured as MinSizeCache).minSize
            // For minSize = (120L shl 32) or 40L, width 120 and height 40 each go with the
            // incoming min and max to Helpers.coerceIn, and the results go into ConstraintSet.copy
            // of constraintBits.
            val placeable = measurable.measure(
                ConstraintSet.copy(
                    constraintBits,
                    Helpers.coerceIn(
                        (minSize shr 32).toInt(),
                        ConstraintSet.minWidth(constraintBits),
                        ConstraintSet.maxWidth(constraintBits),
                    ),
                    0,
                    Helpers.coerceIn(
                        (minSize and 0xFFFFFFFFL).toInt(),
                        ConstraintSet.minHeight(constraintBits),
                        ConstraintSet.maxHeight(constraintBits),
                    ),
                    0,
                    10,
                ),
            )
            scope.layout(placeable.width, placeable.height, EmptyAlignmentLines.INSTANCE, PlaceableLambda(placeable, 9))
        }
    }

    /**
     * p3 is a ConstraintSet for the measure kinds but a Number for the modifier kinds; kind 2 uses
     * only p2, as the r_2.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0, 1, 4 -> measure(p1 as MeasuringScope, p2 as MeasurableNode, (p3 as ConstraintSet).value)
        2 -> {
            val composerImpl = p2 as r_2
            composerImpl.Z(438406499)
            val spec = captured as MotionSpec
            composerImpl.q(false)
            spec
        }

        3, 5, 6 -> composeModifier(p1 as Modifier, p2 as n_2, (p3 as Number).toInt())
        else -> {
            // p1 must be a u2_2 whose a is the r_2 being updated; p2 supplies the key hash P and
            // the context in which captured is materialized as a Modifier.
            val nodeComposer = (p1 as u2_2).a
            val parent = p2 as n_2
            val keyHash = (parent as r_2).P
            val materialized = Components.materializeModifier(parent, captured as Modifier)
            val updater = nodeComposer as r_2
            updater.a0(509942095)
            Helpers.applyUpdate(updater, materialized, NodeSetters.SET_MODIFIER)
            val setKeyHash = NodeSetters.SET_KEY_HASH
            // The key hash is written through NodeUpdates only when updater.O is true or the value
            // read by N differs from P.
            if (updater.O || updater.N() != keyHash) {
                NodeUpdates.updateKeyHash(keyHash, updater, keyHash, setKeyHash)
            }
            updater.q(false)
            Unit
        }
    }
}
