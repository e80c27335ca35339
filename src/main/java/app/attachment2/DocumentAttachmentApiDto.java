/*
 * Holds a document attachment's file name, content type and content path as three immutable
 * strings, with equality based on their values. Its serializer builds it through the mask-checking
 * constructor, which rejects input that lacks any of the three elements.
 */
package app.attachment2;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;



import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class DocumentAttachmentApiDto {
    public static final DocumentAttachmentApiDtoCompanion Companion = new DocumentAttachmentApiDtoCompanion();
    public final String filename;
    public final String contentType;
    public final String contentPath;

    /**
     * Bits 0–2 of the mask must all be set. For example, a mask of 3 (content_path missing) gives
     * 3 & 7 = 3, so the helper reports a missing-field error against the serializer's descriptor.
     */
    public DocumentAttachmentApiDto(int i, String str, String str2, String str3) {
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, DocumentAttachmentApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.filename = str;
        this.contentType = str2;
        this.contentPath = str3;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocumentAttachmentApiDto)) {
            return false;
        }
        DocumentAttachmentApiDto documentAttachmentApiDto = (DocumentAttachmentApiDto) obj;
        if (!Intrinsics.areEqual(this.filename, documentAttachmentApiDto.filename)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentType, documentAttachmentApiDto.contentType)) {
            return false;
        }
        return Intrinsics.areEqual(this.contentPath, documentAttachmentApiDto.contentPath);
    }

    public int hashCode() {
        // Combines the fields as (filename*31 + contentType)*31 + contentPath and calls hashCode
        // on each one directly, so it relies on all three being non-null.
        return this.contentPath.hashCode() + (this.filename.hashCode() * 31 + this.contentType.hashCode()) * 31;
    }

    public String toString() {
        return "DocumentAttachmentApiDto(filename=" + this.filename + ", contentType=" + this.contentType + ", contentPath=" + this.contentPath + ")";
    }
}
