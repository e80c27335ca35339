/*
 * Common type for message bodies such as keyboard and location data; every implementation exposes
 * an id and a type string.
 */
package app.serialization.polymorphic;

import kotlinx.serialization.Serializable;

@Serializable(with = StatementPolymorphicSerializer.class)
public interface MessageDataApiDto {
    MessageCompanion Companion = MessageCompanion.INSTANCE;

    String getId();

    String getType();

}
