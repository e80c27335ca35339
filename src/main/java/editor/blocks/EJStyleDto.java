/*
 * STYLES is a fixed-size list view of values() in declaration order, ORDERED then UNORDERED, and
 * value holds each constant's lowercase JSON name.
 */
package editor.blocks;

import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.Serializable;

/**
 * Style of an editor.js list; the JSON carries value.
 */
@Serializable
public enum EJStyleDto {
    ORDERED("ordered"),
    UNORDERED("unordered");

    public static final ListTypeSerializerCompanion Companion = new ListTypeSerializerCompanion();
    public static final List<EJStyleDto> STYLES = Arrays.asList(values());
    public final String value;

    EJStyleDto(String value) {
        this.value = value;
    }
}
