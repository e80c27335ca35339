/*
 * Gathers one-line static wrappers around newer platform types: package-manager flag objects,
 * line-break configuration, boring text layout, editor bounds info and back-invocation callbacks.
 * Each method either forwards its arguments unchanged or builds an object from fixed values, and
 * the class keeps no state.
 */
package app.ui.compat;

import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class PlatformCompat {
    public static PackageManager.ApplicationInfoFlags applicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(128L);
    }

    public static PackageManager.ComponentInfoFlags componentInfoFlags() {
        return PackageManager.ComponentInfoFlags.of(8L);
    }

    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        // A zero mask asks for none of the optional package details.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static LineBreakConfig.Builder createLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics createBoringMetrics(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Returns null when the text cannot use a boring layout. Passing null for the metrics
        // makes the call allocate a new Metrics object, and true selects fallback line spacing.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint, int outerWidth, Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth, boolean useFallbackLineSpacing) {
        // All eleven arguments are passed through unchanged, in order, to the constructor overload
        // that also takes the fallback line spacing flag.
        return new BoringLayout(charSequence, textPaint, outerWidth, alignment, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static EditorBoundsInfo.Builder createEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback asBackInvokedCallback(Object o) {
        // Unchecked cast: an object that does not implement OnBackInvokedCallback throws
        // ClassCastException here.
        return (OnBackInvokedCallback) o;
    }

    public static void requirePackageInfo(PackageManager packageManager, String packageName, PackageManager.PackageInfoFlags packageInfoFlags) throws PackageManager.NameNotFoundException {
        // The returned PackageInfo is discarded, so the only observable effect of this call is the
        // NameNotFoundException thrown when the package is not found.
        packageManager.getPackageInfo(packageName, packageInfoFlags);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback backInvokedListener) {
        // The dispatcher sends a back event to the registered callback with the highest priority.
        // This fixed value of 1000000 therefore places the callback ahead of any registered with a
        // lower priority.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backInvokedListener);
    }
}
