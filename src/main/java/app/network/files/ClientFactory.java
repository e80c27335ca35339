package app.network.files;

import kotlin.jvm.functions.Function1;

import sh.b0_2;
import sh.i1_2;
import td.Intrinsics;

public abstract class ClientFactory {
    /**
     * The caller's block configures providerConfig first; the engine is then configured from
     * providerConfig.d.
     */
    public static final gc.d_2 createClient(Function1 function1) {
        lc.j_2 configure = new lc.j_2(function1, 4);
        gc.g_2 providerConfig = new gc.g_2();
        configure.invoke(providerConfig);
        Function1 block = providerConfig.d;
        Intrinsics.checkNotNullParameter(block, "block");
        Object engineCompanion = kc.g_2.j;
        kc.b_2 engineConfig = new kc.b_2();
        // This default is set before block runs, so block may override it.
        engineConfig.a = new gc.b_2(3);
        block.invoke(engineConfig);
        kc.g_2 engine = new kc.g_2(engineConfig);
        gc.d_2 client = new gc.d_2(engine, providerConfig);
        // Closes the engine once the client's job completes.
        ue.h_2 job = client.d.q(b0_2.b);
        // Throws if the client's context holds no job.
        Intrinsics.checkNotNull(job);
        ((i1_2) job).s0(new gc.a_2(2, engine));
        return client;
    }
}
