package app.network.files;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sh.p0_2;
import ve.CoroutineSingletons;
import x7.m0_2;

public final class ProgressReporter {
    public final Function2 onProgress;

    public ProgressReporter(Function2 function2) {
        this.onProgress = function2;
    }

    // Passes the progress as a percentage of the total; nothing is reported while the total is unknown.
    public final Object reportProgress(long j, Long l, yc.a_2 continuation) {
        if (l == null) {
            return Unit.INSTANCE;
        }
        // Float percentage, e.g. 512 of 2048 gives 25.0; a zero total gives Infinity, or NaN when
        // j is also zero.
        float j2 = 100.0f;
        long jLongValue = l.longValue();
        float f = (j * j2) / jLongValue;
        yh.e_2 dispatcher = p0_2.a;
        Object result = m0_2.Q1(continuation, xh.s_2.a, new ProgressInvoker(this.onProgress, f, null));
        // A suspended marker is returned unchanged so the caller suspends as well.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
