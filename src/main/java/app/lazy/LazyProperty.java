/*
 * Lets a Kotlin property delegate to a kotlin.Lazy built from the given thread-safety mode and
 * initializer. The initializer runs no earlier than the first getValue call, and the Lazy keeps
 * its result for later calls.
 */
package app.lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class LazyProperty {
    public final Function0 initializer;
    public volatile Lazy lazyValue;

    public LazyProperty(LazyThreadSafetyMode mode, Function0 initializer) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.initializer = initializer;
        this.lazyValue = LazyKt.lazy(mode, this.initializer);
    }

    public final Object getValue(Object thisRef, KProperty property) {
        // A null thisRef is rejected, which rules out delegating top-level or local properties,
        // since Kotlin passes null for them.
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        return this.lazyValue.getValue();
    }
}
