/*
 * Holds the suspended state of a TvPackRepository.fetchPacks call. Its fields keep the resume
 * result, a step label, a Mutex and a second repository reference across a suspension, and
 * invokeSuspend calls fetchPacks again with this same frame.
 */
package app.channels;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TvPackDelayContinuation extends ContinuationImpl {
   public Object result;
   public final TvPackRepository repository;
   public int label;
   public Mutex lock;
   public TvPackRepository savedRepository;

   public TvPackDelayContinuation(TvPackRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.fetchPacks(0L, this);
   }
}
