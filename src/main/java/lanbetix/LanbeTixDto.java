/*
 * Immutable holder for twelve fields, decoded and encoded by LanbeTixDtoSerializer. The
 * constructor takes a presence mask, so missing fields are reported before any field is set.
 * Equality, hashing and the text form all cover the same twelve fields.
 */
package lanbetix;

import app.address2.AddressApiDto;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;



@Serializable
public final class LanbeTixDto {
    /**
     * Entry point for finding the serializer, as Companion.serializer().
     */
    public static final LanbeTixDtoCompanion Companion = new LanbeTixDtoCompanion();
    public final AddressApiDto address;
    public final long connectionId;
    public final long creationDatetime;
    public final String direction;
    public final Long docsId;
    public final long id;
    public final String login;
    public final Long lastAccess;
    public final String statement;
    public final Long statusChangeDatetime;
    public final String status;
    public final String type;

    /**
     * seenMask has one bit per serial element, from bit 0 for id up to bit 11 for address, as set
     * by LanbeTixDtoSerializer.deserialize.
     */
    public LanbeTixDto(int seenMask, long id, Long docsId, long connectionId, String type, String status, long creationDatetime, Long statusChangeDatetime, Long lastAccess, String statement, String direction, String login, AddressApiDto address) {
        // 4095 is the low twelve bits, so every element must have been read, the nullable ones
        // included. For example, a mask of 3071 lacks bit 1024 (login) and throws
        // MissingFieldException.
        if (4095 != (seenMask & 4095)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 4095, LanbeTixDtoSerializer.instance.getDescriptor());
            // Not reached, because the call above always throws; it ends the branch so no field is
            // left unassigned.
            throw null;
        }
        this.id = id;
        this.docsId = docsId;
        this.connectionId = connectionId;
        this.type = type;
        this.status = status;
        this.creationDatetime = creationDatetime;
        this.statusChangeDatetime = statusChangeDatetime;
        this.lastAccess = lastAccess;
        this.statement = statement;
        this.direction = direction;
        this.login = login;
        this.address = address;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanbeTixDto)) {
            return false;
        }
        LanbeTixDto that = (LanbeTixDto) obj;
        // Nullable fields go through Intrinsics.areEqual, which treats two nulls as equal; the
        // long fields compare by value.
        return this.id == that.id && Intrinsics.areEqual(this.docsId, that.docsId) && this.connectionId == that.connectionId && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.status, that.status) && this.creationDatetime == that.creationDatetime && Intrinsics.areEqual(this.statusChangeDatetime, that.statusChangeDatetime) && Intrinsics.areEqual(this.lastAccess, that.lastAccess) && Intrinsics.areEqual(this.statement, that.statement) && Intrinsics.areEqual(this.direction, that.direction) && Intrinsics.areEqual(this.login, that.login) && Intrinsics.areEqual(this.address, that.address);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 after each. A null field
        // adds 0, while type, status, statement and login are dereferenced directly and must not
        // be null.
        int result = Long.hashCode(this.id) * 31;
        Long docsId = this.docsId;
        result = (result + (docsId == null ? 0 : docsId.hashCode())) * 31;
        result = (result + Long.hashCode(this.connectionId)) * 31;
        result = (result + this.type.hashCode()) * 31;
        result = (result + this.status.hashCode()) * 31;
        result = (result + Long.hashCode(this.creationDatetime)) * 31;
        Long statusChangeDatetime = this.statusChangeDatetime;
        result = (result + (statusChangeDatetime == null ? 0 : statusChangeDatetime.hashCode())) * 31;
        Long lastAccess = this.lastAccess;
        result = (result + (lastAccess == null ? 0 : lastAccess.hashCode())) * 31;
        result = (result + this.statement.hashCode()) * 31;
        String direction = this.direction;
        result = (result + (direction == null ? 0 : direction.hashCode())) * 31;
        result = (result + this.login.hashCode()) * 31;
        AddressApiDto address = this.address;
        return result + (address == null ? 0 : address.hashCode());
    }

    @Override
    public final String toString() {
        return "LanbeTixDto(id=" + this.id + ", docsId=" + this.docsId + ", connectionId=" + this.connectionId + ", type=" + this.type + ", status=" + this.status + ", creationDatetime=" + this.creationDatetime + ", statusChangeDatetime=" + this.statusChangeDatetime + ", lastAccess=" + this.lastAccess + ", statement=" + this.statement + ", direction=" + this.direction + ", login=" + this.login + ", address=" + this.address + ')';
    }
}
