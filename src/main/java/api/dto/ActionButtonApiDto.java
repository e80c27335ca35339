/*
 * Immutable value for one action button as exchanged with an API: a numeric id, a body text, the
 * id of a linked app link plus the nested link itself, and the ids of its creator and last
 * updater. ActionButtonApiDtoSerializer.deserialize builds instances through the mask-checked
 * constructor, which rejects input that lacked any of the six elements. The Companion hands out
 * that serializer. equals, hashCode and toString compare, hash and print all six fields in
 * declaration order.
 */
package api.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class ActionButtonApiDto {
    /**
     * Entry point for callers that need the KSerializer; its serializer() returns
     * ActionButtonApiDtoSerializer.instance.
     */
    public static final ActionButtonApiDtoCompanion Companion;
    public final long id;
    public final String body;
    public final long appLinkId;
    public final AppLinkApiDto appLink;
    public final long createdBy;
    public final Long updatedBy;

    static {
        Companion = new ActionButtonApiDtoCompanion();
    }

    // Called by the generated serializer; the mask holds one bit per field that was read
    public ActionButtonApiDto(final int mask, final long id, final String body, final long appLinkId, final AppLinkApiDto appLink, final long createdBy, final Long updatedBy) {
        // All six bits must be set, including those for the nullable appLink and updatedBy, so an
        // explicit null is accepted but an absent key is not. Example: input without updated_by
        // yields mask 0x1F; 0x1F & 0x3F = 0x1F, which differs from 0x3F, so the missing-field
        // exception is raised for bit 0x20.
        if (0x3F != (mask & 0x3F)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 0x3F, ActionButtonApiDtoSerializer.instance.getDescriptor());
            throw null;
        }
        this.id = id;
        this.body = body;
        this.appLinkId = appLinkId;
        this.appLink = appLink;
        this.createdBy = createdBy;
        this.updatedBy = updatedBy;
    }

    @Override
    public final boolean equals(final Object o) {
        // The same reference short-circuits to true; a null or foreign-typed argument fails the
        // instanceof test and returns false.
        if (this != o) {
            if (!(o instanceof ActionButtonApiDto)) {
                return false;
            }
            final ActionButtonApiDto actionButtonApiDto = (ActionButtonApiDto)o;
            if (this.id != actionButtonApiDto.id) {
                return false;
            }
            if (!Intrinsics.areEqual(this.body, actionButtonApiDto.body)) {
                return false;
            }
            if (this.appLinkId != actionButtonApiDto.appLinkId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.appLink, actionButtonApiDto.appLink)) {
                return false;
            }
            if (this.createdBy != actionButtonApiDto.createdBy) {
                return false;
            }
            if (!Intrinsics.areEqual(this.updatedBy, actionButtonApiDto.updatedBy)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, using 0 for a null appLink or
        // updatedBy. body is hashed directly, so it must be non-null, which holds when the
        // serializer built the object through decodeStringElement.
        final int hashCode = Long.hashCode(this.id);
        final AppLinkApiDto appLink = this.appLink;
        int hashCode2;
        if (appLink == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = appLink.hashCode();
        }
        final Long updatedBy = this.updatedBy;
        int hashCode3;
        if (updatedBy == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = updatedBy.hashCode();
        }
        return ((((hashCode * 31 + this.body.hashCode()) * 31 + Long.hashCode(this.appLinkId)) * 31 + hashCode2) * 31 + Long.hashCode(this.createdBy)) * 31 + hashCode3;
    }

    @Override
    public final String toString() {
        final long id = this.id;
        final String body = this.body;
        final long appLinkId = this.appLinkId;
        final AppLinkApiDto appLink = this.appLink;
        final long createdBy = this.createdBy;
        final Long updatedBy = this.updatedBy;
        final StringBuilder append = new StringBuilder("ActionButtonApiDto(id=").append(id);
        append.append(", body=");
        append.append(body);
        append.append(", appLinkId=");
        append.append(appLinkId);
        append.append(", appLink=");
        append.append(appLink);
        append.append(", createdBy=");
        append.append(createdBy);
        append.append(", updatedBy=");
        append.append(updatedBy);
        append.append(")");
        return append.toString();
    }
}
