/*
 * Immutable value object for a file-based chat message, where the caller picks the MessageType
 * instead of the class fixing it. The constructor requires a non-null id, type, file and fileName,
 * while every other reference field may be null. equals, hashCode and toString cover all fourteen
 * fields in the same order. Two instances therefore match only when every field matches, and two
 * nulls in an optional field compare equal.
 */
package app.message;

import chat.MessageType;

import kotlin.jvm.internal.Intrinsics;

public final class MultimediaMessageData implements Message {

    public final String id;

    public final MessageType type;

    public final String file;

    public final String fileName;

    public final String thumb;

    public final String emoji;

    /**
     * Boxed so that a missing value can be null; the same holds for width and height.
     */
    public final Long duration;

    public final Long width;

    public final Long height;

    public final String text;

    public final String performer;

    public final String title;

    /**
     * A primitive, so it is never null and always takes part in equality as a plain number.
     */
    public final long size;

    public final String mimeType;

    public MultimediaMessageData(String id, MessageType type, String file, String fileName, String thumb,
            String emoji, Long duration, Long width, Long height, String text, String performer, String title,
            long size, String mimeType) {
        // These four checks run before any field is set, so a null in any of them throws, names
        // the parameter and leaves no half-built object.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.id = id;
        this.type = type;
        this.file = file;
        this.fileName = fileName;
        this.thumb = thumb;
        this.emoji = emoji;
        this.duration = duration;
        this.width = width;
        this.height = height;
        this.text = text;
        this.performer = performer;
        this.title = title;
        this.size = size;
        this.mimeType = mimeType;
    }

    /**
     * Compares field by field and returns on the first difference. Intrinsics.areEqual treats two
     * nulls as equal, which matters for the optional fields.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultimediaMessageData)) {
            return false;
        }
        MultimediaMessageData multimediaMessageData = (MultimediaMessageData) obj;
        if (!Intrinsics.areEqual(this.id, multimediaMessageData.id)) {
            return false;
        }
        // type is compared with != (reference identity), not with equals.
        if (this.type != multimediaMessageData.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.file, multimediaMessageData.file)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, multimediaMessageData.fileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumb, multimediaMessageData.thumb)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emoji, multimediaMessageData.emoji)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.duration, multimediaMessageData.duration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.width, multimediaMessageData.width)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.height, multimediaMessageData.height)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, multimediaMessageData.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.performer, multimediaMessageData.performer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, multimediaMessageData.title)) {
            return false;
        }
        // size is a primitive long, so plain != is used.
        if (this.size != multimediaMessageData.size) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mimeType, multimediaMessageData.mimeType)) {
            return false;
        }
        return true;
    }

    @Override // app.message.Message
    public final String getId() {
        return this.id;
    }

    @Override // app.message.Message
    public final MessageType getType() {
        return this.type;
    }

    /**
     * Uses the usual multiplier-31 fold. It starts with (type + id*31)*31, then adds each later
     * field's hash and multiplies by 31; the last field, mimeType, is only added. Optional fields
     * add 0 when null. id, type, file and fileName are hashed directly because the constructor
     * forbids null there.
     */
    public final int hashCode() {
        // For an id hash of 1 and a type hash of 2 this starts at (2 + 31) * 31 = 1023; later
        // steps may overflow and wrap, which does not harm hashing.
        int hashCode = (this.type.hashCode() + this.id.hashCode() * 31) * 31;
        hashCode = (hashCode + this.file.hashCode()) * 31;
        hashCode = (hashCode + this.fileName.hashCode()) * 31;
        hashCode = (hashCode + (this.thumb == null ? 0 : this.thumb.hashCode())) * 31;
        hashCode = (hashCode + (this.emoji == null ? 0 : this.emoji.hashCode())) * 31;
        hashCode = (hashCode + (this.duration == null ? 0 : this.duration.hashCode())) * 31;
        hashCode = (hashCode + (this.width == null ? 0 : this.width.hashCode())) * 31;
        hashCode = (hashCode + (this.height == null ? 0 : this.height.hashCode())) * 31;
        hashCode = (hashCode + (this.text == null ? 0 : this.text.hashCode())) * 31;
        hashCode = (hashCode + (this.performer == null ? 0 : this.performer.hashCode())) * 31;
        hashCode = (hashCode + (this.title == null ? 0 : this.title.hashCode())) * 31;
        // Long.hashCode folds the 64-bit size into an int by XOR of its upper and lower halves.
        hashCode = (hashCode + Long.hashCode(this.size)) * 31;
        return hashCode + (this.mimeType != null ? this.mimeType.hashCode() : 0);
    }

    /**
     * Builds a string of the form MultimediaMessageData(id=..., type=..., ...), printing null
     * fields as the word null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("MultimediaMessageData(id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", file=");
        sb.append(this.file);
        sb.append(", fileName=");
        sb.append(this.fileName);
        sb.append(", thumb=");
        sb.append(this.thumb);
        sb.append(", emoji=");
        sb.append(this.emoji);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", performer=");
        sb.append(this.performer);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", mimeType=");

        return sb
                .append(this.mimeType).append(")").toString();
    }
}
