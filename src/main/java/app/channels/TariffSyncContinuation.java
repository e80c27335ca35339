/*
 * Holds the suspended state of a TariffRepository.getRecommendedTariffs call. Its fields keep the
 * resume result, a step label, a Mutex and a second repository reference across a suspension, and
 * invokeSuspend re-enters getRecommendedTariffs with this frame.
 */
package app.channels;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TariffSyncContinuation extends ContinuationImpl {
   public Object result;
   public final TariffRepository repository;
   public int label;
   public Mutex lock;
   public TariffRepository savedRepository;

   public TariffSyncContinuation(TariffRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.getRecommendedTariffs(null, this);
   }
}
