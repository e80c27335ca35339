package app.channels;

import app.mapper2.d_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TariffStoreAtContinuation extends ContinuationImpl {
   public Object result;
   public final TariffRepository repository;
   public int label;
   public d_2 lock;
   public TariffRepository savedRepository;

   public TariffStoreAtContinuation(TariffRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // storeAt sees the sign bit and resumes from this frame's label; result carries the value it
      // was waiting for.
      this.label |= Integer.MIN_VALUE;
      return this.repository.storeAt(0, null, this);
   }
}
