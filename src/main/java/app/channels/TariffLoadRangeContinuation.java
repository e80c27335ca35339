/*
 * Holds the suspended state of a TariffRepository.changeTariff call. Its fields keep the resume
 * result, a step label and a Mutex across a suspension, and invokeSuspend calls changeTariff again
 * with this frame and two zero arguments.
 */
package app.channels;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TariffLoadRangeContinuation extends ContinuationImpl {
   public Object result;
   public final TariffRepository repository;
   public int label;
   public Mutex lock;

   public TariffLoadRangeContinuation(TariffRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.changeTariff(0L, 0L, this);
   }
}
