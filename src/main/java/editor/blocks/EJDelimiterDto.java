/*
 * Editor block that carries no data of its own. It is a concrete EditorBlockDto subtype that
 * EJDelimiterDtoSerializer writes as an empty structure.
 */
package editor.blocks;

import kotlinx.serialization.Serializable;

@Serializable
public final class EJDelimiterDto extends EditorBlockDto {

    public static final EJDelimiterDtoCompanion Companion;

    static {
        EJDelimiterDtoCompanion eJDelimiterDtoCompanion = new EJDelimiterDtoCompanion();
        Companion = eJDelimiterDtoCompanion;
    }
}
