/*
 * Builds a Ktor HttpClient on the OkHttp engine from a configuration block supplied by the caller.
 * createClient first runs that block on a fresh HttpClientConfig. It then applies the engine
 * settings the block recorded to a new OkHttpConfig and builds the engine from them. Finally it
 * ties the engine's lifetime to the client's coroutine Job.
 */
package app.network.files;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.okhttp.OkHttp;
import io.ktor.client.engine.okhttp.OkHttpConfig;
import io.ktor.client.engine.okhttp.OkHttpEngine;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public abstract class ClientFactory {
    public static final HttpClient createClient(Function1 function1) {
        Function1 configure = function1;
        HttpClientConfig providerConfig = new HttpClientConfig();
        // This must run before the engine block is read, because the caller's configuration is
        // what sets that block.
        configure.invoke(providerConfig);
        Function1 block = providerConfig.getEngineConfig$ktor_client_core();
        Intrinsics.checkNotNullParameter(block, "block");
        Object engineCompanion = OkHttp.INSTANCE;
        OkHttpConfig engineConfig = new OkHttpConfig();
        block.invoke(engineConfig);
        OkHttpEngine engine = new OkHttpEngine(engineConfig);
        HttpClient client = new HttpClient(engine, providerConfig, true);
        // Closes the engine once the client's job completes.
        CoroutineContext.Element job = client.getCoroutineContext().get(Job.Key);
        // Throws if the client's context holds no Job, so the close hook below is never registered
        // on null.
        Intrinsics.checkNotNull(job);
        ((Job) job).invokeOnCompletion(cause -> { engine.close(); return Unit.INSTANCE; });
        return client;
    }
}
