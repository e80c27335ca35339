package app.channels;

import app.mapper2.d_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelSyncContinuation extends ContinuationImpl {
   public Object result;
   public final ChannelRepository repository;
   public int label;
   public d_2 lock;

   public ChannelSyncContinuation(ChannelRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit tells sync it is being resumed and should continue from this frame's
      // saved state.
      this.label |= Integer.MIN_VALUE;
      return this.repository.sync(null, this);
   }
}
