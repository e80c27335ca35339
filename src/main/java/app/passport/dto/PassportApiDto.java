/*
 * Abstract base whose subclasses here each supply getType; the base class's own serializer is
 * created lazily on first use and handed out by PassportApiDtoCompanion.
 */
package app.passport.dto;

import app.profile.di.ServiceFactory;

import kotlin.LazyKt;

import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

@Serializable
public abstract class PassportApiDto {

    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory(15));

    public static final PassportApiDtoCompanion Companion = new PassportApiDtoCompanion();

    public abstract String getType();
}
