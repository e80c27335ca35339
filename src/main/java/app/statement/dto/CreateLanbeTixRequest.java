/*
 * Holds an immutable request body: a connection id, a type, a list of integer services, optional
 * start and end bounds, a text and an optional direction, with value-based equals, hashCode and
 * toString. One constructor is used by CreateStatementRequestSerializer after decoding and rejects
 * input with any field absent. The other is for direct construction and null-checks only text.
 */
package app.statement.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CreateLanbeTixRequest {
	public static final Companion Companion = new Companion();
	/**
	 * Per-field serializer slots in descriptor order. Only index 2, services, needs a prebuilt
	 * list-of-Int serializer; the null slots are filled with built-in serializers by
	 * CreateStatementRequestSerializer.
	 */
	public static final KSerializer[] childSerializers = {null, null, new ArrayListSerializer(IntSerializer.INSTANCE), null, null, null, null};
	public final long connectionId;
	public final String type;
	public final List services;
	public final String startFrom;
	public final String endTo;
	public final String text;
	public final String direction;

	/**
	 * seenMask carries one bit per field in declaration order, from bit 0 for connectionId to bit
	 * 6 for direction, and 127 means all seven bits are set. For example, a mask of 95 lacks bit 5
	 * (value 32, text), so the check fails and throwMissingFieldException reports the missing name
	 * from the descriptor.
	 */
	public CreateLanbeTixRequest(int seenMask, long connectionId, String type, List services, String startFrom, String endTo, String text, String direction) {
		if (127 != (seenMask & 127)) {
			PluginExceptionsKt.throwMissingFieldException(seenMask, 127, CreateStatementRequestSerializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.connectionId = connectionId;
		this.type = type;
		this.services = services;
		this.startFrom = startFrom;
		this.endTo = endTo;
		this.text = text;
		this.direction = direction;
	}

	/**
	 * Only text is checked for null; the other reference fields accept null here.
	 */
	public CreateLanbeTixRequest(long connectionId, String type, List services, String startFrom, String endTo, String text, String direction) {
		Intrinsics.checkNotNullParameter(text, "text");
		this.connectionId = connectionId;
		this.type = type;
		this.services = services;
		this.startFrom = startFrom;
		this.endTo = endTo;
		this.text = text;
		this.direction = direction;
	}

	/**
	 * Compares all seven fields in declaration order and stops at the first difference.
	 * Intrinsics.areEqual treats two nulls as equal.
	 */
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof CreateLanbeTixRequest)) {
			return false;
		}
		CreateLanbeTixRequest createLanbeTixRequest = (CreateLanbeTixRequest) obj;
		if (this.connectionId != createLanbeTixRequest.connectionId) {
			return false;
		}
		if (!Intrinsics.areEqual(this.type, createLanbeTixRequest.type)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.services, createLanbeTixRequest.services)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.startFrom, createLanbeTixRequest.startFrom)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.endTo, createLanbeTixRequest.endTo)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.text, createLanbeTixRequest.text)) {
			return false;
		}
		return Intrinsics.areEqual(this.direction, createLanbeTixRequest.direction);
	}

	/**
	 * Folds the fields in declaration order with a multiplier of 31, and a null field contributes
	 * 0. text is hashed without a null check, so it relies on text being non-null.
	 */
	public final int hashCode() {
		int typeHash = (Long.hashCode(this.connectionId) * 31 + (this.type == null ? 0 : this.type.hashCode())) * 31;
		List list = this.services;
		int textHash = (((((((typeHash + (list == null ? 0 : list.hashCode())) * 31) + (this.startFrom == null ? 0 : this.startFrom.hashCode())) * 31) + (this.endTo != null ? this.endTo.hashCode() : 0)) * 31) + this.text.hashCode()) * 31;
		String str = this.direction;
		return textHash + (str != null ? str.hashCode() : 0);
	}

	public final String toString() {
		StringBuilder sb2 = new StringBuilder("CreateLanbeTixRequest(connectionId=");
		sb2.append(this.connectionId);
		sb2.append(", type=");
		sb2.append(this.type);
		sb2.append(", services=");
		sb2.append(this.services);
		sb2.append(", startFrom=");
		sb2.append(this.startFrom);
		sb2.append(", endTo=");
		sb2.append(this.endTo);
		sb2.append(", text=");
		sb2.append(this.text);
		sb2.append(", direction=");
		return sb2.append(this.direction).append(")").toString();
	}
}
