package app.animation;

import ue.e_2;

import we.c_2;

public final class OwnerContinuation extends c_2 {
    public int label;
    public final FloatAnimator owner;
    public Object result;

    public OwnerContinuation(FloatAnimator owner, e_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // Re-enters animateTo with this object last; the null and 0.0f arguments carry no
        // information.
        return this.owner.animateTo(null, 0.0f, null, this);
    }
}
