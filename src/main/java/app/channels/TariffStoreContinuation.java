/*
 * Holds the suspended state of a TariffRepository.getTariffSpeeds call. Its fields keep the resume
 * result, a step label and a Mutex across a suspension, and invokeSuspend calls getTariffSpeeds
 * again with this same frame.
 */
package app.channels;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TariffStoreContinuation extends ContinuationImpl {
   public Object result;
   public final TariffRepository repository;
   public int label;
   public Mutex lock;

   public TariffStoreContinuation(TariffRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.getTariffSpeeds(null, this);
   }
}
