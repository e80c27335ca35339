/*
 * Stores the paused state of AndroidContentCaptureManager's bounds-updates loop between
 * suspensions: the saved manager and channel iterator, the last result and the resume label.
 */
package translation;

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.channels.ChannelIterator;

public final class ViewTranslationHelperContinuation extends ContinuationImpl {
    public AndroidContentCaptureManager L$0;
    public ChannelIterator L$1;
    public Object result;
    public int label;
    public final AndroidContentCaptureManager owner;

    public ViewTranslationHelperContinuation(AndroidContentCaptureManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as being resumed, so the loop method reuses it rather than
        // creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.boundsUpdatesEventLoop$ui_release(this);
    }
}
