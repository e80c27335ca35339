/*
 * Turns Ktor transfer progress callbacks into percentage updates. Each update hands the wrapped
 * two-argument callback and the percentage to a ProgressInvoker, which runs on the main
 * dispatcher.
 */
package app.network.files;

import io.ktor.client.content.ProgressListener;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class ProgressReporter implements ProgressListener {
    public final Function2 onProgress;

    public ProgressReporter(Function2 function2) {
        this.onProgress = function2;
    }

    // Passes the progress as a percentage of the total; nothing is reported while the total is unknown.
    public final Object onProgress(long j, Long l, Continuation continuation) {
        if (l == null) {
            return Unit.INSTANCE;
        }
        float j2 = 100.0f;
        long jLongValue = l.longValue();
        // For example, 512 of 2048 bytes gives 51200 / 2048 = 25.0. A total of zero gives
        // Infinity, or NaN when the sent count is also zero.
        float f = (j * j2) / jLongValue;
        Dispatchers dispatcher = Dispatchers.INSTANCE;
        Object result = BuildersKt.withContext(Dispatchers.getMain(), new ProgressInvoker(this.onProgress, f), continuation);
        // Returns the suspension marker if withContext suspended, and Unit otherwise.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
