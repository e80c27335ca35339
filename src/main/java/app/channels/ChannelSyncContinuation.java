/*
 * Holds the suspended state of a ChannelRepository.reportSource call. Its fields keep the resume
 * result, a step label and a Mutex across a suspension, and invokeSuspend calls reportSource again
 * with this same frame.
 */
package app.channels;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelSyncContinuation extends ContinuationImpl {
   public Object result;
   public final ChannelRepository repository;
   public int label;
   public Mutex lock;

   public ChannelSyncContinuation(ChannelRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.reportSource(null, this);
   }
}
