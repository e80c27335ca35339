package app.channels;

import app.mapper2.d_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TvPackStoreContinuation extends ContinuationImpl {
   public Object result;
   public final TvPackRepository repository;
   public int label;
   public d_2 lock;

   public TvPackStoreContinuation(TvPackRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit means store resumes from this frame's label rather than allocating a new
      // frame.
      this.label |= Integer.MIN_VALUE;
      return this.repository.store(null, this);
   }
}
