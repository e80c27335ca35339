/*
 * Holds the suspended state of a TvPackRepository.sendPackChoice call. Its fields keep the resume
 * result, a step label and a Mutex across a suspension, and invokeSuspend calls sendPackChoice
 * again with this same frame.
 */
package app.channels;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TvPackStoreContinuation extends ContinuationImpl {
   public Object result;
   public final TvPackRepository repository;
   public int label;
   public Mutex lock;

   public TvPackStoreContinuation(TvPackRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.sendPackChoice(null, this);
   }
}
