package app.channels;

import app.mapper2.d_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TvPackSyncContinuation extends ContinuationImpl {
   public Object result;
   public final TvPackRepository repository;
   public int label;
   public d_2 lock;

   public TvPackSyncContinuation(TvPackRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting label's sign bit lets sync tell a resumption from a fresh call and reuse this
      // frame.
      this.label |= Integer.MIN_VALUE;
      return this.repository.sync(null, this);
   }
}
