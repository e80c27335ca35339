/*
 * Packs many unrelated zero-argument actions into one callable, where an integer kind picks the
 * branch and two untyped payloads supply its inputs. invoke sends the side-effect-only kinds
 * through runAction, which yields Unit, and the two boolean kinds through dispatchBoolean. It
 * computes the remaining kinds inline and returns their value. The branches cover semantics
 * merging, node placement, hosted view removal, accessibility scroll tracking, drag handle
 * positioning, styled text building and work scheduling. Calls share no state beyond the payload
 * objects, which each branch casts to the types its kind expects.
 */
package app.dispatch

import accessibility.ComposeAccessibility
import accessibility.NodeWithBounds
import accessibility.ScrollObservation
import android.content.Context
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import androidx.work.impl.WorkDatabase
import callbacks.Event
import callbacks.EventNode
import collections.MutablePackedSet
import config.DatabaseOptions
import controllers.ConstraintListener
import controllers.ConstraintWatcher
import databases.DatabaseFactory
import geometry.Bounds
import geometry.Position
import geometrymath.GeometryMath
import ime.ImeActionCode
import ime.ImeActionEvent
import java.util.UUID
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import layout.Coordinates
import layout.PlacingScope
import layout.ValueKeys
import lazylist.ItemContent
import lazylist.ItemProvider
import lazylist.ScrollListState
import logging.WorkLogger
import modifier.ChainNode
import network.NetworkRequestTags
import network.NetworkRequestWatcher
import network.NetworkWatchCallback
import nodes.CompositeNode
import nodes.NodeHelpers
import nodes.NodeMeasurer
import nodes.NodeObserver
import nodes.NodeOwners
import nodes.PlacementRequest
import nodes.PreviewDelegate
import nodes.PreviewScope
import nodes.SemanticsProvider
import nodes.TreeNode
import parsing.DigitField
import ranges.IndexRange
import app.emoji.TaskRunnable
import selection.SelectionController
import semantics.SemanticsConfig
import sizes.SizeConversions
import state.ValueSource
import tasks.BlockRunner
import text.StyledText
import text.StyledTextBuilder
import textfield.BuilderScope
import textfield.DragHandle
import textfield.FieldState
import textfield.StyledTextSource
import transactions.TransactionTask
import units.IntOffsets
import units.PackedSize
import vectors.GrowableVector
import viewhost.HostedView
import work.Scheduling
import work.SharedFunctions
import work.WorkManagerCore

/**
 * Each instance holds a kind that selects one branch and two payloads whose types depend on that
 * kind. The payloads are cast on every call, so pairing a kind with payloads of other types throws
 * ClassCastException when invoked. The instance has no mutable fields, so repeated invocations
 * rerun the same branch against the same payload objects.
 */
internal class DispatchLambda(private val kind: Int, private val first: Any?, private val second: Any?) : Lambda<Any?>(0),
    () -> Any? {

    /**
     * Builds a kind 11 instance with the arguments swapped: the result reference becomes first and
     * the tree node second, matching the casts in the semantics branch of runAction.
     */
    internal constructor(ref: TreeNode, resultRef: Ref.ObjectRef<Any?>) : this(11, resultRef, ref)

    /**
     * Reached only for kinds 4 and 14 from invoke. Kind 4 wraps the IME action code in a new
     * ImeActionEvent, passes it to the field's onImeAction callback and reports true regardless of
     * the callback. Kind 14 returns whatever AndroidComposeView.d gives for the view and key
     * event.
     */
    private fun dispatchBoolean(): Boolean = when (kind) {
        4 -> {
            val owner = first as FieldState
            val event = second as ImeActionCode
            owner.onImeAction.invoke(ImeActionEvent(event.code))
            true
        }
        else -> AndroidComposeView.d(first as AndroidComposeView, second as KeyEvent)
    }

    /**
     * invoke routes kinds 0, 6, 7, 8, 9, 11, 12, 13, 15, 16, 18, 19, 20, 21 and 22 here. Kind 22
     * matches no explicit branch, so it lands in the final else, which expects a work name first
     * and the manager second.
     */
    private fun runAction() {
        when (kind) {
            // Kind 0 stores the value read from the node under ValueKeys.primary into the shared
            // reference, so the caller can read it after invoke returns.
            0 -> (first as Ref.ObjectRef<Any?>).element = NodeHelpers.readValue(second as ValueNode, ValueKeys.primary)
            6 -> {
                val composition = first as androidx.compose.runtime.r_2
                second as androidx.compose.runtime.h1_2
                androidx.compose.runtime.r_2.b(composition, null, null)
            }
            7 -> {
                val set = first as MutablePackedSet
                val target = second as androidx.compose.runtime.h0_2
                val elements = set.elements
                val metadata = set.metadata
                // The scan stops at size minus 2, so the final metadata word is never read as a
                // group; with fewer than two words nothing is visited.
                val lastIndex = metadata.size - 2
                // Scans the packed metadata groups and visits every occupied slot.
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // A group whose test yields exactly the mask is skipped whole. Any other
                        // group has its byte lanes checked one by one, lowest byte first.
                        if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                            // count is 8 for every group before lastIndex and 7 for the last one.
                            // For i=3 and lastIndex=5, i-lastIndex is -2, its inverse is 1 and
                            // ushr 31 gives 0. For i=lastIndex, the inverse of 0 is -1, whose sign
                            // bit gives 1.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A lane whose low byte is below 128 (top bit clear) is an
                                // occupied slot. Its element sits at index i*8+j, so group 2, lane
                                // 3 gives element 19, which is passed to the target's z.
                                if ((0xffL and slot) < 128L) {
                                    val element = elements[(i shl 3) + j]
                                    (target as androidx.compose.runtime.y_2).z(element)
                                }
                                slot = slot shr 8
                            }
                            // A partial count only happens on the last group, so finishing it ends
                            // the scan.
                            if (count != 8) {
                                return
                            }
                        }
                        if (i == lastIndex) {
                            return
                        }
                        i++
                    }
                }
            }
            8 -> (first as EventNode).onEvent.invoke(second as Event)
            // Kind 9 snapshots the source's current value into the reference, as kind 0 does for
            // node values.
            9 -> (first as Ref.ObjectRef<Any?>).element = (second as ValueSource).currentValue()
            11 -> {
                val chain = (second as TreeNode).nodeChain
                val receiver = first as Ref.ObjectRef<Any?>
                // Walks every node carrying the semantics kind bit and merges it into the result config.
                if ((chain.head.aggregateKindSet and 8) != 0) {
                    var node: ChainNode? = chain.tail
                    while (node != null) {
                        if ((node.kindSet and 8) != 0) {
                            var current: ChainNode? = node
                            var stack: GrowableVector<ChainNode>? = null
                            // Depth-first walk of this node and its delegates. current is the node
                            // in hand, and stack holds pending siblings once a composite has more
                            // than one matching delegate.
                            while (current != null) {
                                if (current is SemanticsProvider) {
                                    // A merging provider replaces the result with a fresh config,
                                    // dropping anything applied by earlier providers. Until one is
                                    // met, receiver.element must already hold a SemanticsConfig,
                                    // or the casts below throw.
                                    if (current.mergesDescendants()) {
                                        val config = SemanticsConfig()
                                        receiver.element = config
                                        config.mergingDescendants = true
                                    }
                                    if (current.clearsChildren()) {
                                        (receiver.element as SemanticsConfig).clearingChildren = true
                                    }
                                    current.applySemantics(receiver.element as SemanticsConfig)
                                } else if ((current.kindSet and 8) != 0 && current is CompositeNode) {
                                    // With one matching delegate, the walk descends straight into
                                    // it. With several, the first is moved from current onto the
                                    // stack and each later one is pushed too; the stack is
                                    // created, at capacity 16, only when needed.
                                    var delegate = current.firstDelegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 8) != 0) {
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = GrowableVector(arrayOfNulls<ChainNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // A single match skips the pop, so the loop continues with
                                    // that delegate; otherwise the next node comes from the stack.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                current = NodeHelpers.pop(stack)
                            }
                        }
                        node = node.parent
                    }
                }
            }
            12 -> {
                val measurer = first as NodeMeasurer
                // Uses the preview delegate's placement scope when the coordinator has one,
                // otherwise the owner's scope obtained through requireOwner for the measurer's
                // tree node.
                val scope = measurer.coordinator().previewDelegate?.placementScope
                    ?: NodeOwners.requireOwner(measurer.treeNode).placementScope
                val request = second as PlacementRequest
                val layerBlock = request.layerBlock
                val layer = request.layer
                // Three placement paths, tried in order: an explicit layer wins even when a layer
                // block is also set; then plain placement without a block; then placement with the
                // block. Each path attaches the scope first and shifts the requested position by
                // the coordinator's apparentOffset through IntOffsets.plus.
                if (layer != null) {
                    val coordinator = measurer.coordinator()
                    val position = request.position
                    val zIndex = request.zIndex
                    PlacingScope.attach(coordinator, scope)
                    coordinator.placeWithLayer(IntOffsets.plus(position, coordinator.apparentOffset), zIndex, layer)
                } else if (layerBlock == null) {
                    val placeable = measurer.coordinator()
                    val position = request.position
                    val zIndex = request.zIndex
                    PlacingScope.attach(placeable, scope)
                    placeable.placeAt(IntOffsets.plus(position, placeable.apparentOffset), zIndex, null)
                } else {
                    val placeable = measurer.coordinator()
                    val position = request.position
                    val zIndex = request.zIndex
                    PlacingScope.attach(placeable, scope)
                    placeable.placeAt(IntOffsets.plus(position, placeable.apparentOffset), zIndex, layerBlock)
                }
            }
            13 -> {
                // Kind 13 does nothing when the observed target has no placement block; otherwise
                // the block runs with the preview delegate wrapped in a PreviewScope.
                val block = (first as NodeObserver).target.placementBlock()
                if (block != null) {
                    block.invoke(PreviewScope(second as PreviewDelegate))
                }
            }
            15 -> {
                val view = first as AndroidComposeView
                val holder = second as HostedView
                // Removes the holder from the handler's layout, then drops both map entries:
                // holderToLayoutNode.remove returns the node mapped to the holder, and that node
                // is the key removed from layoutNodeToHolder. Accessibility importance is then
                // reset to auto.
                view.androidViewsHandler.removeViewInLayout(holder)
                view.androidViewsHandler.layoutNodeToHolder.remove(
                    view.androidViewsHandler.holderToLayoutNode.remove(holder),
                )
                holder.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            }
            16 -> {
                val observation = first as ScrollObservation
                val horizontal = observation.horizontalRange
                val vertical = observation.verticalRange
                val previousHorizontal = observation.previousHorizontal
                val previousVertical = observation.previousVertical
                // A delta is computed only when both the live range and the previous reading
                // exist; otherwise it counts as 0. For example, a previous 100f and a current 130
                // give deltaX 30f. When both deltas are 0, nothing is refreshed.
                val deltaX = if (horizontal != null && previousHorizontal != null) {
                    (horizontal.value.invoke() as Number).toFloat() - previousHorizontal
                } else {
                    0.0f
                }
                val deltaY = if (vertical != null && previousVertical != null) {
                    (vertical.value.invoke() as Number).toFloat() - previousVertical
                } else {
                    0.0f
                }
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val accessibility = second as ComposeAccessibility
                    val virtualId = accessibility.virtualIdOf(observation.nodeId)
                    // Refreshes the screen bounds of the focused node info, if any. An
                    // IllegalStateException from the bounds update is swallowed, so the
                    // invalidation and range bookkeeping below still run.
                    val focused = accessibility.currentNodes().get(accessibility.focusedVirtualId) as NodeWithBounds?
                    if (focused != null) {
                        try {
                            val nodeInfo = accessibility.focusedNodeInfo
                            if (nodeInfo != null) {
                                val rect: Rect = accessibility.boundsOf(focused)
                                nodeInfo.info.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }
                    accessibility.view.invalidate()
                    // Ranges are recorded and the subtree change reported only when the scrolled
                    // id resolves to a node whose semantics node has a tree node.
                    val scrolled = accessibility.currentNodes().get(virtualId) as NodeWithBounds?
                    if (scrolled != null) {
                        val semanticsNode = scrolled.semanticsNode
                        if (semanticsNode != null) {
                            val treeNode = semanticsNode.treeNode
                            if (treeNode != null) {
                                if (horizontal != null) {
                                    accessibility.horizontalRanges.set(virtualId, horizontal)
                                }
                                if (vertical != null) {
                                    accessibility.verticalRanges.set(virtualId, vertical)
                                }
                                accessibility.onSubtreeChanged(treeNode)
                            }
                        }
                    }
                }
                // Previous readings are refreshed on every call, even when nothing changed, so the
                // first call only records a baseline for later deltas.
                if (horizontal != null) {
                    observation.previousHorizontal = horizontal.value.invoke() as Float?
                }
                if (vertical != null) {
                    observation.previousVertical = vertical.value.invoke() as Float?
                }
            }
            18 -> {
                // Kind 18 launches, in the given scope, the stored function wrapped in a
                // BlockRunner.
                SharedFunctions.launch(first as CoroutineScope, null, null, BlockRunner(null, second as (Any?) -> Any?), 3)
            }
            19 -> {
                WorkLogger.get().debug(NetworkRequestTags.TAG, "NetworkRequestConstraintController unregister callback")
                (first as NetworkRequestWatcher).connectivityManager.unregisterNetworkCallback(second as NetworkWatchCallback)
            }
            20 -> {
                val tracker = (first as ConstraintWatcher).tracker
                val listener = second as ConstraintListener
                // Removal and the emptiness check share tracker.lock. Tracking stops only when
                // this call actually removed the listener and it was the last one, so removing an
                // absent listener leaves tracking running.
                synchronized(tracker.lock) {
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
            }
            21 -> {
                val manager = first as WorkManagerCore
                val workDatabase = manager.workDatabase
                val id = second as UUID
                // The transaction finishes before Scheduling.schedule runs, so the schedulers see
                // the database after the task's changes.
                workDatabase.runInTransaction(TaskRunnable(23, manager, id))
                Scheduling.schedule(manager.configuration, manager.workDatabase, manager.schedulers)
            }
            else -> {
                // For kind 22, the named task runs in a database transaction and scheduling
                // follows, in the same order as kind 21.
                val name = first as String
                val manager = second as WorkManagerCore
                val workDatabase = manager.workDatabase
                workDatabase.runInTransaction(TransactionTask(workDatabase, name, manager, 12))
                Scheduling.schedule(manager.configuration, manager.workDatabase, manager.schedulers)
            }
        }
    }

    /**
     * Returns Unit for the kinds run through runAction, a Boolean for kinds 4 and 14, and a
     * computed value otherwise. Kinds with no branch here, such as 10, fall to the final else and
     * produce the digit-count message built from the parsed count and the field's expected length.
     */
    override fun invoke(): Any? = when (kind) {
        0, 6, 7, 8, 9, 11, 12, 13, 15, 16, 18, 19, 20, 21, 22 -> runAction()
        1 -> {
            // Kind 1 builds an ItemProvider from the current item content, the list state and a
            // range derived from the list's visible index range.
            val content = (first as androidx.compose.runtime.v3_2).value as ItemContent
            val listState = second as ScrollListState
            val range = androidx.compose.foundation.lazy.layout.k1_2(
                listState.position.visibleRange.value as IndexRange,
                content,
            )
            ItemProvider(listState, content, range)
        }
        2 -> {
            // Kind 2 returns the given bounds unchanged. Without them, it builds a rect at packed
            // offset 0L sized from the coordinates, or returns null while the coordinates are
            // detached.
            val bounds = first as Bounds?
            if (bounds == null) {
                val coordinates = second as Coordinates
                if (coordinates.isAttached()) {
                    GeometryMath.rectOf(0L, SizeConversions.toSize(coordinates.size()))
                } else {
                    null
                }
            } else {
                bounds
            }
        }
        3 -> {
            val source = first as StyledTextSource?
            var styled: StyledText? = null
            // With no transforms, the cached text is reused. Otherwise the original text is
            // rebuilt and each transform is applied in list order to the same BuilderScope. Either
            // way, the result is written back to source.cached.
            if (source != null) {
                val transforms = source.transforms
                styled = if (transforms.isEmpty()) {
                    source.cached
                } else {
                    val builder = StyledTextBuilder()
                    builder.append(source.original)
                    val scope = BuilderScope(builder)
                    for (i in 0 until transforms.size) {
                        (transforms[i] as (BuilderScope) -> Any?).invoke(scope)
                    }
                    builder.build()
                }
                source.cached = styled
            }
            // Falls back to the second payload when there is no source or the produced text is
            // null.
            styled ?: second as StyledText?
        }
        4, 14 -> dispatchBoolean()
        5 -> {
            // Kind 5 computes a packed position for the dragged handle, centred vertically on its
            // line. It leaves the unspecified value when any input is missing or the drag strays
            // too far sideways.
            val manager = first as SelectionController
            val size = ((second as androidx.compose.runtime.n1_2).value as PackedSize).packed
            val position = manager.dragPosition()
            // Packed value of an unspecified position.
            var result = 9205357640488583168L
            if (position != null) {
                val text = manager.fieldState?.renderer?.text
                if (text != null && text.text.length != 0) {
                    val handle = manager.draggingHandle.value as DragHandle?
                    if (handle != null) {
                        // The selection packs its start offset in the upper 32 bits and its end
                        // offset in the lower 32. Cursor and SelectionStart read the start, and
                        // SelectionEnd reads the end.
                        val rawOffset = when (handle) {
                            DragHandle.Cursor, DragHandle.SelectionStart -> (manager.currentValue().selection shr 32).toInt()
                            DragHandle.SelectionEnd -> (manager.currentValue().selection and 0xffffffffL).toInt()
                        }
                        val proxy = manager.fieldState?.layoutProxy()
                        if (proxy != null) {
                            val currentText = manager.fieldState?.renderer?.text
                            if (currentText != null) {
                                // The offset is mapped into the transformed text and clamped to
                                // 0..length, so an offset past the end becomes the text length.
                                val transformed = GeometryMath.clampInt(
                                    manager.offsetMapping.originalToTransformed(rawOffset),
                                    0,
                                    currentText.text.length,
                                )
                                val x = Position.xOf(proxy.toInnerOffset(position.packed))
                                val layout = proxy.layout
                                val line = layout.lineForOffset(transformed)
                                val left = layout.lineLeft(line)
                                val right = layout.lineRight(line)
                                // The drag x is converted to inner coordinates and clamped to the
                                // line's horizontal extent. min and max keep that range ordered
                                // even when lineLeft exceeds lineRight.
                                val clampedX = GeometryMath.clampFloat(x, Math.min(left, right), Math.max(left, right))
                                // The position is accepted when the size is 0 or when x lies
                                // within half the width (upper 32 bits of size, integer-halved) of
                                // the clamped x. For a line spanning 10..200 with width 40, x=215
                                // clamps to 200, a gap of 15 ≤ 20, so it is accepted; x=230 leaves
                                // a gap of 30 and is rejected. The y is the line's midpoint, so
                                // top 100 and bottom 140 give 120.
                                if (size == 0L || !(Math.abs(x - clampedX) > (size shr 32).toInt() / 2)) {
                                    val paragraphs = layout.paragraphs
                                    val top = paragraphs.lineTop(line)
                                    result = SharedFunctions.offsetOf(clampedX, (paragraphs.lineBottom(line) - top) / 2 + top)
                                }
                            }
                        }
                    }
                }
            }
            Position(result)
        }
        17 -> {
            val context = first as Context
            // Kind 17 hands the context and the options' value to DatabaseFactory.create and
            // returns what it creates.
            DatabaseFactory.create(context, (second as DatabaseOptions).value)
        }
        // Kind 23 applies the stored function to the work database and returns its result.
        23 -> (first as (WorkDatabase) -> Any?).invoke(second as WorkDatabase)
        else -> "Only found ${(first as Ref.IntRef).element} digits in a row, but need to parse ${(second as DigitField).expectedLength()}"
    }
}
