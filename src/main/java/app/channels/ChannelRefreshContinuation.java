/*
 * Holds the suspended state of a ChannelRepository.fetchAvailable call. Its fields keep the resume
 * result, a step label, a Mutex and a second repository reference across a suspension, and
 * invokeSuspend passes this frame back into fetchAvailable to continue.
 */
package app.channels;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelRefreshContinuation extends ContinuationImpl {
   public Object result;
   public final ChannelRepository repository;
   public int label;
   public Mutex lock;
   public ChannelRepository savedRepository;

   public ChannelRefreshContinuation(ChannelRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.fetchAvailable(this);
   }
}
