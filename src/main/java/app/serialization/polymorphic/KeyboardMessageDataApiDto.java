/*
 * Holds one keyboard message body: an id and type, an optional title, text and multiple flag, and
 * a list of keys. It implements MessageDataApiDto so it can travel through the polymorphic message
 * serializer. KeyboardMessageDataSerializer passes decoded fields to the constructor that takes a
 * seen-fields mask, and that constructor rejects input lacking any of the six fields. The other
 * constructor builds instances in code. The serializer reads slot 5 of the static serializers
 * array for the key list when encoding and when decoding.
 */
package app.serialization.polymorphic;

import kotlinx.serialization.internal.PluginExceptionsKt;

import chat.dto.KeyboardKeyApiDtoSerializer;
import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class KeyboardMessageDataApiDto implements MessageDataApiDto {
        public final String title;

        public final List keyboard;
        public final String id;
        public final Boolean multiple;
        public final String text;
        public final String type;
        public static final KeyboardMessageDataCompanion Companion = new KeyboardMessageDataCompanion();
        /**
         * Indexed by element position. Only slot 5 is filled, with an ArrayListSerializer over
         * KeyboardKeyApiDtoSerializer for the keyboard list; the other elements use built-in
         * serializers chosen directly in the serializer.
         */
        public static final KSerializer[] serializers = {null, null, null, null, null, new ArrayListSerializer(KeyboardKeyApiDtoSerializer.INSTANCE)};

        public KeyboardMessageDataApiDto(int seenFields, String id, String type, String title, String text, Boolean multiple, List keyboard) {
            // Each bit of seenFields marks one decoded field, from id at bit 0 to keyboard at bit
            // 5, and 63 is all six bits. For example, a mask of 47 (multiple missing) gives 47 &
            // 63 = 47, so the missing-field exception is raised, naming the absent fields from the
            // descriptor.
            if (63 != (seenFields & 63)) {
                PluginExceptionsKt.throwMissingFieldException(seenFields, 63, KeyboardMessageDataSerializer.INSTANCE.getDescriptor());
                throw null;
            }
            this.id = id;
            this.type = type;
            this.title = title;
            this.text = text;
            this.multiple = multiple;
            this.keyboard = keyboard;
        }

        /**
         * Only id is null-checked here; type, title, text, multiple and keyboard are stored as
         * given.
         */
        public KeyboardMessageDataApiDto(String id, String type, String title, String text, Boolean multiple, ArrayList keyboard) {
            Intrinsics.checkNotNullParameter(id, "id");
            this.id = id;
            this.type = type;
            this.title = title;
            this.text = text;
            this.multiple = multiple;
            this.keyboard = keyboard;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof KeyboardMessageDataApiDto)) {
                return false;
            }
            KeyboardMessageDataApiDto other = (KeyboardMessageDataApiDto) obj;
            // Intrinsics.areEqual handles null on either side, so null title, text or multiple
            // values match each other.
            if (!Intrinsics.areEqual(id, other.id) || !Intrinsics.areEqual(type, other.type) || !Intrinsics.areEqual(title, other.title) || !Intrinsics.areEqual(text, other.text) || !Intrinsics.areEqual(multiple, other.multiple) || !Intrinsics.areEqual(keyboard, other.keyboard)) {
                return false;
            }
            return true;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public int hashCode() {
            // Folds the fields in the same order that equals compares them; a null title, text or
            // multiple adds 0 to the running value before the next multiply by 31.
            int result = (id.hashCode() * 31 + type.hashCode()) * 31;
            result = (result + (title == null ? 0 : title.hashCode())) * 31;
            result = (result + (text == null ? 0 : text.hashCode())) * 31;
            result = (result + (multiple == null ? 0 : multiple.hashCode())) * 31;
            return keyboard.hashCode() + result;
        }

        @Override
        public String toString() {
            return "KeyboardMessageDataApiDto(id=" + id + ", type=" + type + ", title=" + title + ", text=" + text + ", multiple=" + multiple + ", keyboard=" + keyboard + ')';
        }

    }
