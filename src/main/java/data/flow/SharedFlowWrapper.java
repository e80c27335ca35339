package data.flow;

import java.util.List;

import ue.e_2;
import app.flow.sharing.d1_2;
import app.flow.sharing.h_2;
import app.flow.sharing.l0_2;
import app.flow.sharing.s0_2;

/**
 * Every member forwards unchanged to sharedFlow, so all behaviour is that of the wrapped instance.
 */
public final class SharedFlowWrapper implements l0_2 {
    public final l0_2 sharedFlow;

    /**
     * Accepts an s0_2 but stores it as an l0_2. Unlike the other wrappers, it does not pass its
     * argument through a_2.p.
     */
    public SharedFlowWrapper(s0_2 sharedFlow) {
        super();
        this.sharedFlow = sharedFlow;
    }

    @Override
    public List a() {
        return sharedFlow.a();
    }

    @Override
    public Object collect(h_2 collector, e_2 continuation) {
        return sharedFlow.collect(collector, continuation);
    }

    @Override
    public void d() {
        sharedFlow.d();
    }

    @Override
    public boolean e(Object value) {
        return sharedFlow.e(value);
    }

    @Override
    public Object emit(Object value, e_2 continuation) {
        return sharedFlow.emit(value, continuation);
    }

    @Override
    public d1_2 f() {
        return sharedFlow.f();
    }
}
