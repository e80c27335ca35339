/*
 * Pairs a type string with a DocumentAttachmentApiDto as the document variant of
 * AttachmentContent, whose getType returns that string. Its serializer builds it through a
 * constructor that requires both elements. Equality and hashing use both fields.
 */
package app.attachment2;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;


import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class DocumentAttachmentContentApiDto implements AttachmentContent {
    public static final DocumentAttachmentContentApiDtoCompanion Companion = new DocumentAttachmentContentApiDtoCompanion();
    public final String type;
    public final DocumentAttachmentApiDto attributes;

    public DocumentAttachmentContentApiDto(int i, String str, DocumentAttachmentApiDto documentAttachmentApiDto) {
        // Mask 3 means type (bit 0) and attributes (bit 1) were both decoded. For example, a mask
        // of 1 fails because 1 & 3 = 1.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, DocumentAttachmentContentApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = str;
        this.attributes = documentAttachmentApiDto;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocumentAttachmentContentApiDto)) {
            return false;
        }
        DocumentAttachmentContentApiDto documentAttachmentContentApiDto = (DocumentAttachmentContentApiDto) obj;
        if (!Intrinsics.areEqual(this.type, documentAttachmentContentApiDto.type)) {
            return false;
        }
        return Intrinsics.areEqual(this.attributes, documentAttachmentContentApiDto.attributes);
    }

    @Override // app.attachment2.AttachmentContent
    public String getType() {
        return this.type;
    }

    public int hashCode() {
        // Computes type*31 + attributes with direct hashCode calls, so both fields must be
        // non-null; attributes contributes its own three-field hash.
        return this.attributes.hashCode() + (this.type.hashCode() * 31);
    }

    public String toString() {
        return "DocumentAttachmentContentApiDto(type=" + this.type + ", attributes=" + this.attributes + ")";
    }
}
