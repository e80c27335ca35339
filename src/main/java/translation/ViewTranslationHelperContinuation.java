package translation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewTranslationHelperContinuation extends ContinuationImpl {
    public TranslationHost L$0;
    public uh.c_2 L$1;
    public Object result;
    public int label;
    public final TranslationHost owner;

    public ViewTranslationHelperContinuation(TranslationHost owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets collect tell a resumption apart from a fresh call, so it
        // continues from label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(this);
    }
}
