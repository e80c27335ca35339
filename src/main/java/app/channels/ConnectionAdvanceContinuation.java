/*
 * Holds the suspended state of a ConnectionRepository.fetchConnection call. Its fields keep the
 * resume result, a step label, a Mutex and a second repository reference across a suspension, and
 * invokeSuspend calls fetchConnection again with this same frame.
 */
package app.channels;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectionAdvanceContinuation extends ContinuationImpl {
   public Object result;
   public final ConnectionRepository repository;
   public int label;
   public Mutex lock;
   public ConnectionRepository savedRepository;

   public ConnectionAdvanceContinuation(ConnectionRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.fetchConnection(0L, this);
   }
}
