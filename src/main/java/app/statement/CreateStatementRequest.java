/*
 * Carries the fields for creating a statement: a connection id, a statement type, a nullable
 * services list, nullable start and end strings, a required text and a nullable direction. It is a
 * plain value object with no serializer of its own. equals, hashCode and toString cover all seven
 * fields, so equal requests hash alike.
 */
package app.statement;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CreateStatementRequest {
    public final long connectionId;
    public final StatementType type;
    public final List services;
    public final String startFrom;
    public final String endTo;
    public final String text;
    public final DirectionType directionType;

    public CreateStatementRequest(long connectionId, StatementType statementType, List services, String startFrom, String endTo, String text, DirectionType directionType) {
        // Only text is null-checked; the other reference arguments are stored as given.
        Intrinsics.checkNotNullParameter(text, "text");
        this.connectionId = connectionId;
        this.type = statementType;
        this.services = services;
        this.startFrom = startFrom;
        this.endTo = endTo;
        this.text = text;
        this.directionType = directionType;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateStatementRequest)) {
            return false;
        }
        CreateStatementRequest createStatementRequest = (CreateStatementRequest) other;
        // type and directionType are compared by reference with !=, while services and the strings
        // use null-safe value equality through areEqual.
        if (this.connectionId != createStatementRequest.connectionId || this.type != createStatementRequest.type || !Intrinsics.areEqual(this.services, createStatementRequest.services) || !Intrinsics.areEqual(this.startFrom, createStatementRequest.startFrom) || !Intrinsics.areEqual(this.endTo, createStatementRequest.endTo) || !Intrinsics.areEqual(this.text, createStatementRequest.text) || this.directionType != createStatementRequest.directionType) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each step adds the next field to the running value and multiplies by 31, in declaration
        // order, matching the order in which equals compares fields.
        int hasrcode = Long.hashCode(this.connectionId) * 31;
        int directionHash = 0;
        // type is hashed without a null check, unlike services, startFrom, endTo and
        // directionType, which each contribute 0 when null.
        int hashCode = (this.type.hashCode() + hasrcode) * 31;
        List list = this.services;
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        String startFrom = this.startFrom;
        int hashCode3 = (hashCode2 + (startFrom != null ? startFrom.hashCode() : 0)) * 31;
        String endTo = this.endTo;
        int hashCode4 = (hashCode3 + (endTo != null ? endTo.hashCode() : 0)) * 31;
        int hashCode5 = (hashCode4 + this.text.hashCode()) * 31;
        DirectionType directionType = this.directionType;
        if (directionType != null) {
            directionHash = directionType.hashCode();
        }
        // directionHash stays 0 when directionType is null, so a request with no direction adds
        // nothing after the final multiply.
        return hashCode5 + directionHash;
    }

    public String toString() {
        long connectionId = this.connectionId;
        StatementType statementType = this.type;
        List services = this.services;
        String startFrom = this.startFrom;
        String endTo = this.endTo;
        String text = this.text;
        DirectionType directionType = this.directionType;
        // Null fields print as null through StringBuilder.append.
        StringBuilder stringBuilder = new StringBuilder("CreateStatementRequest(connectionId=");
        stringBuilder.append(connectionId);
        stringBuilder.append(", type=");
        stringBuilder.append(statementType);
        stringBuilder.append(", services=");
        stringBuilder.append(services);
        stringBuilder.append(", startFrom=");
        stringBuilder.append(startFrom);
        stringBuilder.append(", endTo=");
        stringBuilder.append(endTo);
        stringBuilder.append(", text=");
        stringBuilder.append(text);
        stringBuilder.append(", directionType=");
        stringBuilder.append(directionType);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
