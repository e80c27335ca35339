/*
 * Holds one story: ids, name, timestamps, author ids, a preview image, analytics and annotation
 * strings, its list of Slide, two flags and two counters. The constructor requires only name to be
 * non-null. toString prints all fourteen fields, and equals and hashCode use that same set, so
 * comparing or hashing a Story also compares or hashes each Slide it holds. Because the counters
 * and flags are part of equality, two stories that differ only in storyViews are not equal.
 */
package app.story;

import java.util.List;

import app.attachment.PromoImage;
import kotlin.jvm.internal.Intrinsics;

public final class Story {
    public final long createdAt;
    public final Long createdBy;
    public final PromoImage preview;
    public final List<Slide> slides;
    public final long storyId;
    public final String name;
    public final long updatedAt;
    public final Long updatedBy;
    public final String analyticsTargetName;
    public final String annotation;
    public final boolean isLiked;
    public final boolean isViewed;
    public final long storyLikes;
    public final long storyViews;

    /**
     * Only name is null-checked; the slides list and the other references are kept as passed, so
     * the list is shared with the caller and may be null. The argument order differs from the
     * field order: isViewed comes before isLiked, and storyViews before storyLikes.
     */
    public Story(long storyId, String name, long createdAt, long updatedAt, Long createdBy, Long updatedBy, PromoImage preview, String analyticsTargetName, String annotation, List<Slide> slides, boolean isViewed, boolean isLiked, long storyViews, long storyLikes) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.storyId = storyId;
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
    public final String toString() {
        // storyId is printed under the label id, and slides prints each Slide's toString in turn,
        // so the text grows with the slide count.
        return "Story(id=" + this.storyId + ", name=" + this.name + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", createdBy=" + this.createdBy + ", updatedBy=" + this.updatedBy + ", preview=" + this.preview + ", analyticsTargetName=" + this.analyticsTargetName + ", annotation=" + this.annotation + ", slides=" + this.slides + ", isViewed=" + this.isViewed + ", isLiked=" + this.isLiked + ", storyViews=" + this.storyViews + ", storyLikes=" + this.storyLikes + ")";
    }

    @Override
    public final int hashCode() {
        Long createdBy = this.createdBy;
        Long updatedBy = this.updatedBy;
        String analyticsTargetName = this.analyticsTargetName;
        String annotation = this.annotation;
        // name is dereferenced directly, so a null there throws
        // NullPointerException. createdBy, updatedBy, preview, analyticsTargetName, annotation and
        // slides may be null and count as 0. Hashing slides hashes every Slide in turn, so the cost grows with
        // slide and button count.
        int hashCode = ((((((((((((((((((((((((Long.hashCode(this.storyId) * 31) + this.name.hashCode()) * 31) + Long.hashCode(this.createdAt)) * 31) + Long.hashCode(this.updatedAt)) * 31) + (createdBy != null ? createdBy.hashCode() : 0)) * 31) + (updatedBy != null ? updatedBy.hashCode() : 0)) * 31) + (this.preview != null ? this.preview.hashCode() : 0)) * 31) + (analyticsTargetName != null ? analyticsTargetName.hashCode() : 0)) * 31) + (annotation != null ? annotation.hashCode() : 0)) * 31) + (this.slides != null ? this.slides.hashCode() : 0)) * 31) + Boolean.hashCode(this.isViewed)) * 31) + Boolean.hashCode(this.isLiked)) * 31) + Long.hashCode(this.storyViews)) * 31;
        // storyLikes is added last, with no final multiply. Boolean.hashCode gives 1231 for true
        // and 1237 for false, so flipping isLiked alone changes the total.
        return hashCode + Long.hashCode(this.storyLikes);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Story)) {
            return false;
        }
        Story story = (Story) o;
        // Fields are compared in the constructor's argument order, and the first mismatch ends the
        // check. The cheap long comparison on storyId therefore runs before slides is compared
        // element by element through Slide.equals. Reference fields go through
        // Intrinsics.areEqual, where two nulls count as equal.
        if (this.storyId != story.storyId || !Intrinsics.areEqual(this.name, story.name) || this.createdAt != story.createdAt || this.updatedAt != story.updatedAt || !Intrinsics.areEqual(this.createdBy, story.createdBy) || !Intrinsics.areEqual(this.updatedBy, story.updatedBy) || !Intrinsics.areEqual(this.preview, story.preview) || !Intrinsics.areEqual(this.analyticsTargetName, story.analyticsTargetName) || !Intrinsics.areEqual(this.annotation, story.annotation) || !Intrinsics.areEqual(this.slides, story.slides) || this.isViewed != story.isViewed || this.isLiked != story.isLiked || this.storyViews != story.storyViews || this.storyLikes != story.storyLikes) {
            return false;
        }
        return true;
    }
}
