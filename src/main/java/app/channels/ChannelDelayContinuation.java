/*
 * Holds the suspended state of a ChannelRepository.fetchChannels call. Its fields keep the resume
 * result, a step label, a Mutex and a second repository reference across a suspension, and
 * invokeSuspend calls fetchChannels again with this same frame.
 */
package app.channels;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelDelayContinuation extends ContinuationImpl {
   public Object result;
   public final ChannelRepository repository;
   public int label;
   public Mutex lock;
   public ChannelRepository savedRepository;

   public ChannelDelayContinuation(ChannelRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is set on label before re-entering, so this flag travels with the frame into
      // the repository call.
      this.label |= Integer.MIN_VALUE;
      return this.repository.fetchChannels(0L, this);
   }
}
