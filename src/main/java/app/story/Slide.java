/*
 * Holds one slide: its text, timestamps, author ids, an attachment with its id, and a list of
 * ActionButton. The constructor rejects a null header or body. toString renders every field, and
 * equals and hashCode both cover the same eleven fields, so slides built from equal inputs behave
 * the same as set members or map keys. Story holds a list of these, and its own equality and
 * hashing run through them.
 */
package app.story;

import java.util.ArrayList;
import java.util.List;

import app.attachment.PromoImage;
import app.model.ActionButton;
import kotlin.jvm.internal.Intrinsics;

public final class Slide {
    public final long attachmentId;
    public final List<ActionButton> actionButtons;
    public final PromoImage attachment;
    public final String body;
    public final long createdAt;
    public final Long createdBy;
    public final String header;
    public final long slideId;
    public final Long storyId;
    public final Long updatedAt;
    public final Long updatedBy;

    /**
     * header and body are checked before any field is set, so a null in either one throws and no
     * Slide is created. The other reference arguments may be null. actionButtons is kept as the
     * very list passed in, so later changes to that ArrayList show through this field and change
     * what equals and hashCode return.
     */
    public Slide(long slideId, String header, String body, Long storyId, long createdAt, Long updatedAt, Long createdBy, Long updatedBy, long attachmentId, PromoImage attachment, ArrayList<ActionButton> actionButtons) {
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(body, "body");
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
     * slideId is printed under the label id, and attachment and actionButtons print through their
     * own toString.
     */
    @Override
    public final String toString() {
        return "Slide(id=" + this.slideId + ", header=" + this.header + ", body=" + this.body + ", storyId=" + this.storyId + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", createdBy=" + this.createdBy + ", updatedBy=" + this.updatedBy + ", attachmentId=" + this.attachmentId + ", attachment=" + this.attachment + ", actionButtons=" + this.actionButtons + ")";
    }

    @Override
    public final int hashCode() {
        // header and body are dereferenced without a null check, so a null in either of them
        // makes hashCode throw NullPointerException. The nullable Long fields, attachment and
        // actionButtons add 0 when null.
        int hashCode = ((((Long.hashCode(this.slideId) * 31) + this.header.hashCode()) * 31) + this.body.hashCode()) * 31;
        Long storyId = this.storyId;
        Long updatedAt = this.updatedAt;
        Long createdBy = this.createdBy;
        Long updatedBy = this.updatedBy;
        // The running total is multiplied by 31 before each next field is added, so field order
        // matters and swapping two values changes the hash. Any int overflow wraps around.
        int hashCode2 = (((((((((((hashCode + (storyId != null ? storyId.hashCode() : 0)) * 31) + Long.hashCode(this.createdAt)) * 31) + (updatedAt != null ? updatedAt.hashCode() : 0)) * 31) + (createdBy != null ? createdBy.hashCode() : 0)) * 31) + (updatedBy != null ? updatedBy.hashCode() : 0)) * 31) + Long.hashCode(this.attachmentId)) * 31;
        return ((hashCode2 + (this.attachment != null ? this.attachment.hashCode() : 0)) * 31) + (this.actionButtons != null ? this.actionButtons.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Slide)) {
            return false;
        }
        Slide slide = (Slide) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // storyId matches only another null, while the primitive longs are compared with !=.
        // Comparing actionButtons compares the lists element by element.
        if (this.slideId != slide.slideId || !Intrinsics.areEqual(this.header, slide.header) || !Intrinsics.areEqual(this.body, slide.body) || !Intrinsics.areEqual(this.storyId, slide.storyId) || this.createdAt != slide.createdAt || !Intrinsics.areEqual(this.updatedAt, slide.updatedAt) || !Intrinsics.areEqual(this.createdBy, slide.createdBy) || !Intrinsics.areEqual(this.updatedBy, slide.updatedBy) || this.attachmentId != slide.attachmentId || !Intrinsics.areEqual(this.attachment, slide.attachment) || !Intrinsics.areEqual(this.actionButtons, slide.actionButtons)) {
            return false;
        }
        return true;
    }
}
