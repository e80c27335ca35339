package app.channels;

import app.mapper2.d_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectionAdvanceContinuation extends ContinuationImpl {
   public Object result;
   public final ConnectionRepository repository;
   public int label;
   public d_2 lock;
   public ConnectionRepository savedRepository;

   public ConnectionAdvanceContinuation(ConnectionRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption, so advance picks up from this frame's saved label instead
      // of starting afresh.
      this.label |= Integer.MIN_VALUE;
      return this.repository.advance(0L, this);
   }
}
