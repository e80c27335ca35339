/*
 * Measures a wrapped Android view for a layout system by turning constraints and intrinsic-size
 * queries into View measure specs. Every entry point reads the view's layout params, builds a spec
 * per axis through ProxyView.childMeasureSpec, calls measure, then reads the measured size back.
 * The full pass also pushes nonzero minimums onto the first child and hands a ViewPlacement with
 * the view and state holder to the layout result.
 */
package layoutproxy;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import model.EmailCodeResponse;

import layout.ContentMeasureScope;
import layout.IntrinsicMeasureScope;
import layout.MeasurePolicy;
import layout.MeasureResult;

import node.StateHolder;

import unit.ComposerRef;

import checks.Intrinsics;

public final class ViewMeasurePolicy implements MeasurePolicy {
    public final StateHolder stateHolder;
    public final ProxyView view;

    public ViewMeasurePolicy(ProxyHolder proxyHolder, StateHolder stateHolder) {
        this.view = proxyHolder;
        this.stateHolder = stateHolder;
    }

    /**
     * Height for width i: the width spec is built from i and the params width, while
     * makeMeasureSpec(0, 0) is UNSPECIFIED mode with size 0, letting the view report its
     * unconstrained height.
     */
    @Override // layout.MeasurePolicy
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        ProxyView proxyView = this.view;
        ViewGroup.LayoutParams layoutParams = proxyView.getLayoutParams();
        Intrinsics.checkNotNull(layoutParams);
        proxyView.measure(ProxyView.childMeasureSpec(proxyView, 0, i, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, 0));
        return proxyView.getMeasuredHeight();
    }

    /**
     * Mirror of the height query: width is left unspecified and height is bounded by i and the
     * params height.
     */
    @Override // layout.MeasurePolicy
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        ProxyView proxyView = this.view;
        ViewGroup.LayoutParams layoutParams = proxyView.getLayoutParams();
        Intrinsics.checkNotNull(layoutParams);
        proxyView.measure(makeMeasureSpec, ProxyView.childMeasureSpec(proxyView, 0, i, layoutParams.height));
        return proxyView.getMeasuredWidth();
    }

    @Override // layout.MeasurePolicy
    public final MeasureResult measure_3p2s80s(ContentMeasureScope contentMeasureScope, List list, long j) {
        ProxyView proxyView = this.view;
        int childCount = proxyView.getChildCount();
        EmailCodeResponse emailCodeResponse = EmailCodeResponse.INSTANCE;
        // With no children, the layout takes the minimum constraints and places nothing, skipping
        // measurement entirely.
        if (childCount == 0) {
            return contentMeasureScope.layout(ComposerRef.minWidth(j), ComposerRef.minHeight(j), emailCodeResponse, PlacementBlocks.EMPTY_PLACEMENT);
        }
        // Nonzero minimums are copied onto the first child so it grows to fill them; a zero
        // minimum leaves the child's own minimum unchanged.
        if (ComposerRef.minWidth(j) != 0) {
            proxyView.getChildAt(0).setMinimumWidth(ComposerRef.minWidth(j));
        }
        if (ComposerRef.minHeight(j) != 0) {
            proxyView.getChildAt(0).setMinimumHeight(ComposerRef.minHeight(j));
        }
        int minWidth = ComposerRef.minWidth(j);
        int maxWidth = ComposerRef.maxWidth(j);
        ViewGroup.LayoutParams layoutParams = proxyView.getLayoutParams();
        Intrinsics.checkNotNull(layoutParams);
        int childMeasureSpec3 = ProxyView.childMeasureSpec(proxyView, minWidth, maxWidth, layoutParams.width);
        int minHeight = ComposerRef.minHeight(j);
        int maxHeight = ComposerRef.maxHeight(j);
        ViewGroup.LayoutParams layoutParams2 = proxyView.getLayoutParams();
        Intrinsics.checkNotNull(layoutParams2);
        proxyView.measure(childMeasureSpec3, ProxyView.childMeasureSpec(proxyView, minHeight, maxHeight, layoutParams2.height));
        // The layout is sized from the view's measured width and height, not from the constraints.
        return contentMeasureScope.layout(proxyView.getMeasuredWidth(), proxyView.getMeasuredHeight(), emailCodeResponse, new ViewPlacement(proxyView, this.stateHolder, 1));
    }

    /**
     * Same measurement as maxIntrinsicHeight, so min and max intrinsic heights always come out
     * equal; the width pair below behaves the same way.
     */
    @Override // layout.MeasurePolicy
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        ProxyView proxyView = this.view;
        ViewGroup.LayoutParams layoutParams = proxyView.getLayoutParams();
        Intrinsics.checkNotNull(layoutParams);
        proxyView.measure(ProxyView.childMeasureSpec(proxyView, 0, i, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, 0));
        return proxyView.getMeasuredHeight();
    }

    @Override // layout.MeasurePolicy
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        ProxyView proxyView = this.view;
        ViewGroup.LayoutParams layoutParams = proxyView.getLayoutParams();
        Intrinsics.checkNotNull(layoutParams);
        proxyView.measure(makeMeasureSpec, ProxyView.childMeasureSpec(proxyView, 0, i, layoutParams.height));
        return proxyView.getMeasuredWidth();
    }
}
