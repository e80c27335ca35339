package app.passport.dto;

import app.profile.di.ServiceFactory;

import logging.impl.k_2;

import serialization.Serializable;

import stdlib.Lazy;
import stdlib.LazyThreadSafetyMode;

@Serializable
public abstract class PassportApiDto {

    /**
     * PUBLICATION mode lets racing first calls each build a serializer, but all callers get one
     * shared value.
     */
    public static final Lazy $cachedSerializer$delegate = k_2.N0(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory(15));

    public static final PassportApiDtoCompanion Companion = new PassportApiDtoCompanion();

    /**
     * Each subclass reports the type string it was decoded with.
     */
    public abstract String getType();
}
