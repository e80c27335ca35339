/*
 * Holds one slide: an id, header, body, optional story id, audit stamps, an attachment id with its
 * attachment object, and a list of action buttons. SlideApiDtoSerializer decodes the eleven
 * elements into locals and records each one in a bit mask. It then hands the mask and values to
 * this constructor, which throws unless all eleven bits are set. Slot 10 of the static
 * fieldSerializers array supplies the list serializer that every serializer method uses for
 * action_buttons. equals and hashCode cover all eleven fields.
 */
package story.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;


import api.dto.ActionButtonApiDtoSerializer;

import app.attachment2.AttachmentApiDto;

import java.util.List;

import kotlinx.serialization.Serializable;



@Serializable
public final class SlideApiDto {
    /**
     * Entry point for callers that need this type's serializer.
     */
    public static final SlideApiDtoCompanion Companion = new SlideApiDtoCompanion();
    // Only the action_buttons element needs its own serializer
    public static final KSerializer[] fieldSerializers = {null, null, null, null, null, null, null, null, null, null, new ArrayListSerializer(ActionButtonApiDtoSerializer.instance)};
    /**
     * Fields follow element indices 0 to 10, and slideId is element 0, named id on the wire.
     * storyId, updatedAt, createdBy and updatedBy are nullable Longs. actionButtons is a raw List
     * whose elements are decoded by ActionButtonApiDtoSerializer.
     */
    public final long slideId;
    public final String header;
    public final String body;
    public final Long storyId;
    public final long createdAt;
    public final Long updatedAt;
    public final Long createdBy;
    public final Long updatedBy;
    public final long attachmentId;
    public final AttachmentApiDto attachment;
    public final List actionButtons;

    /**
     * Bit i of seen marks element i as present, and 0x7FF is the low 11 bits. Example: input
     * lacking attachment leaves bit 9 (0x200) clear, so seen is 0x5FF and the constructor throws
     * before assigning any field. Elements present but null still set their bit.
     */
    public SlideApiDto(int seen, long slideId, String header, String body, Long storyId, long createdAt, Long updatedAt, Long createdBy, Long updatedBy, long attachmentId, AttachmentApiDto attachment, List actionButtons) {
        // All 11 fields are required
        if((seen & 0x7FF) != 0x7FF) {
            // The helper throws a missing-field exception naming the absent keys; the throw null
            // after it only ends the branch.
            PluginExceptionsKt.throwMissingFieldException(seen, 0x7FF, SlideApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.slideId = slideId;
        this.header = header;
        this.body = body;
        this.storyId = storyId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.createdBy = createdBy;
        this.updatedBy = updatedBy;
        this.attachmentId = attachmentId;
        this.attachment = attachment;
        this.actionButtons = actionButtons;
    }

    /**
     * Primitives compare with != and references with the null-safe Intrinsics.areEqual.
     * actionButtons compares as a List, so both the elements and their order must match.
     */
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof SlideApiDto)) {
            return false;
        }
        long otherId = ((SlideApiDto)other).slideId;
        if(this.slideId != otherId) {
            return false;
        }
        if(!Intrinsics.areEqual(this.header, ((SlideApiDto)other).header)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.body, ((SlideApiDto)other).body)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.storyId, ((SlideApiDto)other).storyId)) {
            return false;
        }
        if(this.createdAt != ((SlideApiDto)other).createdAt) {
            return false;
        }
        if(!Intrinsics.areEqual(this.updatedAt, ((SlideApiDto)other).updatedAt)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.createdBy, ((SlideApiDto)other).createdBy)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.updatedBy, ((SlideApiDto)other).updatedBy)) {
            return false;
        }
        if(this.attachmentId != ((SlideApiDto)other).attachmentId) {
            return false;
        }
        if(!Intrinsics.areEqual(this.attachment, ((SlideApiDto)other).attachment)) {
            return false;
        }
        return Intrinsics.areEqual(this.actionButtons, ((SlideApiDto)other).actionButtons);
    }

    /**
     * Uses the same 31-based fold as ServiceApiDto, in declaration order, with 0 for null Longs.
     * header, body, attachment and actionButtons are dereferenced directly and must be non-null.
     * Example: slideId 1 starts the fold at 31.
     */
    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.slideId) * 0x1F;
        result = (result + this.header.hashCode()) * 0x1F;
        result = (result + this.body.hashCode()) * 0x1F;
        Long storyId = this.storyId;
        result = (result + (storyId == null ? 0 : storyId.hashCode())) * 0x1F;
        result = (result + Long.hashCode(this.createdAt)) * 0x1F;
        Long updatedAt = this.updatedAt;
        result = (result + (updatedAt == null ? 0 : updatedAt.hashCode())) * 0x1F;
        Long createdBy = this.createdBy;
        result = (result + (createdBy == null ? 0 : createdBy.hashCode())) * 0x1F;
        Long updatedBy = this.updatedBy;
        result = (result + (updatedBy != null ? updatedBy.hashCode() : 0)) * 0x1F;
        result = (result + Long.hashCode(this.attachmentId)) * 0x1F;
        result = (this.attachment.hashCode() + result) * 0x1F;
        return this.actionButtons.hashCode() + result;
    }

    /**
     * slideId prints under the label id, matching its wire name, and the button list prints
     * through its own toString.
     */
    @Override
    public final String toString() {
        return "SlideApiDto(id=" + this.slideId + ", header=" + this.header + ", body=" + this.body + ", storyId=" + this.storyId + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", createdBy=" + this.createdBy + ", updatedBy=" + this.updatedBy + ", attachmentId=" + this.attachmentId + ", attachment=" + this.attachment + ", actionButtons=" + this.actionButtons + ")";
    }
}
