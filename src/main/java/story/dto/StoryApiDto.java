/*
 * Immutable record of one story as exchanged with StoryApiDtoSerializer: its id, name, timestamps,
 * optional author ids, a preview attachment, optional analytics and annotation text, a slide list,
 * the viewer's viewed and liked flags, and view and like counts. Instances are built by the
 * serializer's deserialize, which passes a bitmask of the fields it read; the constructor throws
 * unless all fourteen were present. equals, hashCode and toString each cover all fields in the
 * same order as the serial descriptor.
 */
package story.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.ArrayListSerializer;

import app.attachment2.AttachmentApiDto;

/**
 * Story data.
 */
@Serializable
public final class StoryApiDto
{
    /**
     * Gives access to the serializer through Companion.serializer().
     */
    public static final StoryApiDtoCompanion Companion;
    /**
     * One slot per serial element in descriptor order. Only index 9 (slides) is filled; the
     * serializer reads that slot when listing child serializers, decoding and encoding.
     */
    public static final KSerializer[] serializers;
    public final String analyticsTargetName;
    public final String annotation;
    public final long createdAt;
    /**
     * Null when the element decoded as null; the same holds for updatedBy, analyticsTargetName and
     * annotation.
     */
    public final Long createdBy;
    public final long id;
    public final boolean isLiked;
    public final boolean isViewed;
    public final String name;
    public final AttachmentApiDto preview;
    /**
     * Raw list whose elements are read and written by SlideApiDtoSerializer through the list
     * serializer at serializers[9].
     */
    public final List slides;
    public final long storyLikes;
    public final long storyViews;
    public final long updatedAt;
    public final Long updatedBy;

    static {
        Companion = new StoryApiDtoCompanion();
        serializers = new KSerializer[] { 
            null, 
            null, 
            null, 
            null, 
            null, 
            null, 
            null, 
            null, 
            null, 
            new ArrayListSerializer(SlideApiDtoSerializer.INSTANCE), 
            null, 
            null, 
            null, 
            null
        };
    }

    public StoryApiDto(final int seen, final long id, final String name, final long createdAt, final long updatedAt, final Long createdBy, final Long updatedBy, final AttachmentApiDto preview, final String analyticsTargetName, final String annotation, final List slides, final boolean isViewed, final boolean isLiked, final long storyViews, final long storyLikes) {
        // Bit i of seen marks element index i as decoded, and 0x3FFF has the low fourteen bits
        // set. For example, if story_likes (index 13) is absent, seen is 0x1FFF, which differs
        // from 0x3FFF, so construction fails. Bits above 13 are masked off.
        if (16383 != (seen & 0x3FFF)) {
            // Reports which required fields are missing, using the descriptor's element names.
            PluginExceptionsKt.throwMissingFieldException(seen, 16383, StoryApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.createdBy = createdBy;
        this.updatedBy = updatedBy;
        this.preview = preview;
        this.analyticsTargetName = analyticsTargetName;
        this.annotation = annotation;
        this.slides = slides;
        this.isViewed = isViewed;
        this.isLiked = isLiked;
        this.storyViews = storyViews;
        this.storyLikes = storyLikes;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Also returns false for null, because instanceof is false on null.
        if (!(o instanceof StoryApiDto)) {
            return false;
        }
        final StoryApiDto storyApiDto = (StoryApiDto)o;
        if (this.id != storyApiDto.id) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so it also works for the nullable fields
        // below.
        if (!Intrinsics.areEqual(this.name, storyApiDto.name)) {
            return false;
        }
        if (this.createdAt != storyApiDto.createdAt) {
            return false;
        }
        if (this.updatedAt != storyApiDto.updatedAt) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdBy, storyApiDto.createdBy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedBy, storyApiDto.updatedBy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preview, storyApiDto.preview)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.analyticsTargetName, storyApiDto.analyticsTargetName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.annotation, storyApiDto.annotation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slides, storyApiDto.slides)) {
            return false;
        }
        if (this.isViewed != storyApiDto.isViewed) {
            return false;
        }
        if (this.isLiked != storyApiDto.isLiked) {
            return false;
        }
        if (this.storyViews != storyApiDto.storyViews) {
            return false;
        }
        if (this.storyLikes != storyApiDto.storyLikes) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int hashCode = Long.hashCode(this.id);
        // name, preview and slides are hashed directly; they are non-null in any instance that
        // passed the constructor check, but a null here would throw.
        final int hashCode2 = this.name.hashCode();
        final int hashCode3 = Long.hashCode(this.createdAt);
        final int hashCode4 = Long.hashCode(this.updatedAt);
        // Nullable fields add 0 to the hash when null, so null and absent values agree with
        // equals.
        int hashCode5;
        if (this.createdBy == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = this.createdBy.hashCode();
        }
        // Starts at 0 and stays 0 when annotation is null; it is set further down.
        int hashCode6 = 0;
        int hashCode7;
        if (this.updatedBy == null) {
            hashCode7 = 0;
        }
        else {
            hashCode7 = this.updatedBy.hashCode();
        }
        final int hashCode8 = this.preview.hashCode();
        int hashCode9;
        if (this.analyticsTargetName == null) {
            hashCode9 = 0;
        }
        else {
            hashCode9 = this.analyticsTargetName.hashCode();
        }
        if (this.annotation != null) {
            hashCode6 = this.annotation.hashCode();
        }
        // Folds the fields with multiplier 31 in the same order as equals. Two objects equal under
        // equals get the same hash, and int overflow simply wraps.
        return ((((((((((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode7) * 31 + hashCode8) * 31 + hashCode9) * 31 + hashCode6) * 31 + this.slides.hashCode()) * 31 + Boolean.hashCode(this.isViewed)) * 31 + Boolean.hashCode(this.isLiked)) * 31 + Long.hashCode(this.storyViews)) * 31 + Long.hashCode(this.storyLikes);
    }

    @Override
    public final String toString() {
        // Produces text such as StoryApiDto(id=7, name=..., createdBy=null, ...), with null fields
        // printed as "null".
        final StringBuilder sb = new StringBuilder("StoryApiDto(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(", createdBy=");
        sb.append(this.createdBy);
        sb.append(", updatedBy=");
        sb.append(this.updatedBy);
        sb.append(", preview=");
        sb.append(this.preview);
        sb.append(", analyticsTargetName=");
        sb.append(this.analyticsTargetName);
        sb.append(", annotation=");
        sb.append(this.annotation);
        sb.append(", slides=");
        sb.append(this.slides);
        sb.append(", isViewed=");
        sb.append(this.isViewed);
        sb.append(", isLiked=");
        sb.append(this.isLiked);
        sb.append(", storyViews=");
        sb.append(this.storyViews);
        sb.append(", storyLikes=");
        sb.append(this.storyLikes);
        sb.append(')');
        return sb.toString();
    }
    
}
