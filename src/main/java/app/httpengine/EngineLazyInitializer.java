/*
 * Supplies the two lazily built values of an OkHttpEngine. Kind 0 yields the dispatcher and any
 * other kind the engine's coroutine context. The context joins a supervisor job, an exception
 * handler, the dispatcher taken from the engine's dispatcher Lazy and a name built from
 * engineName, so building the context also forces the dispatcher.
 */
package app.httpengine;

import handlers.SilentExceptionHandler;

import kotlin.jvm.functions.Function0;

import okhttpengine.OkHttpClientEngine;

import scheduling.CoroutineContext;
import scheduling.IoDispatcher;

import scopes.Dispatchers;
import scopes.ScopeName;
import scopes.SupervisorJobImpl;
import scopes.TaskDispatcher;

import text.DoubleHashHelper;

// Kind 0 supplies the engine's dispatcher, any other kind its coroutine context.
public final class EngineLazyInitializer implements Function0 {
    /**
     * The engine uses 0 for its dispatcher Lazy and 1 for its context Lazy.
     */
    public final int kind;
    public final OkHttpEngine engine;

    public EngineLazyInitializer(OkHttpEngine engine, int kind) {
        this.kind = kind;
        this.engine = engine;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((OkHttpClientEngine) engine).config.getClass();
                CoroutineContext defaultDispatcher = Dispatchers.DEFAULT;
                return IoDispatcher.INSTANCE;
            default:
                // With engineName "ktor-okhttp", the context name comes out as
                // "ktor-okhttp-context".
                return io.ktor.utils.io.d0_2.D1(new SupervisorJobImpl(null), new SilentExceptionHandler(1))
                        .plus((TaskDispatcher) engine.dispatcher.getValue())
                        .plus(new ScopeName(DoubleHashHelper.concat(new StringBuilder(), engine.engineName, "-context")));
        }
    }
}
