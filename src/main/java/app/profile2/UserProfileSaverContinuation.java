/*
 * Stores the resumed value, a step counter and slots for a saver and a profile, and re-enters
 * UserProfileSaver.saveCallResult when resumed.
 */
package app.profile2;

import profile.model.UserProfile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of UserProfileSaver.save.
public final class UserProfileSaverContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public UserProfileSaver savedSaver;
    public UserProfile savedProfile;
    public final UserProfileSaver owner;

    public UserProfileSaverContinuation(final UserProfileSaver owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // -2147483648 is Integer.MIN_VALUE, so this sets only the top bit and leaves the step
        // number in the lower bits intact.
        this.label |= -2147483648;
        return this.owner.saveCallResult(null, this);
    }
}
