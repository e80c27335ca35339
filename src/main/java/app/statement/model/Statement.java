/*
 * Models a statement record with its id, an optional document id, a connection id, type and
 * status, a creation time, optional status-change and last-access times, the statement text, an
 * optional direction, a login and an optional address. Instances are immutable, and equals,
 * hashCode and toString all cover all twelve fields.
 */
package app.statement.model;

import app.address.Address;

import kotlin.jvm.internal.Intrinsics;

public final class Statement {
	public final long connectionId;
	public final Address address;
	/**
	 * The boxed Long fields may be null; the primitive long fields always hold a value.
	 */
	public final Long docsId;
	public final String direction;
	public final long id;
	public final String login;
	public final Long lastAccess;
	public final long creationDatetime;
	public final Long statusChangeDatetime;
	public final StatementStatus status;
	public final String statement;
	public final StatementType type;

	/**
	 * type, status, statement and login must be non-null or Intrinsics throws. The parameter order
	 * differs from the field declaration order, so arguments must follow this constructor rather
	 * than the field list.
	 */
	public Statement(long id, Long docsId, long connectionId, StatementType type, StatementStatus status, long creationDatetime, Long statusChangeDatetime, Long lastAccess, String statement, String direction, String login, Address address) {
		Intrinsics.checkNotNullParameter(type, "type");
		Intrinsics.checkNotNullParameter(status, "status");
		Intrinsics.checkNotNullParameter(statement, "statement");
		Intrinsics.checkNotNullParameter(login, "login");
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

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Statement)) {
			return false;
		}
		Statement statement = (Statement) obj;
		// type and status are compared by reference with != instead of equals, and every other
		// reference field is compared with null-tolerant areEqual.
		if (this.id != statement.id || !Intrinsics.areEqual(this.docsId, statement.docsId) || this.connectionId != statement.connectionId || this.type != statement.type || this.status != statement.status || this.creationDatetime != statement.creationDatetime || !Intrinsics.areEqual(this.statusChangeDatetime, statement.statusChangeDatetime) || !Intrinsics.areEqual(this.lastAccess, statement.lastAccess) || !Intrinsics.areEqual(this.statement, statement.statement) || !Intrinsics.areEqual(this.direction, statement.direction) || !Intrinsics.areEqual(this.login, statement.login)) {
			return false;
		}
		return Intrinsics.areEqual(this.address, statement.address);
	}

	public final int hashCode() {
		// Folds the fields in constructor-parameter order with a multiplier of 31: id, docsId,
		// connectionId, type, status, creationDatetime, statusChangeDatetime, lastAccess,
		// statement, direction, login and address. Null nullable fields add 0, and type, status,
		// statement and login are hashed without a null check.
		int idHash = Long.hashCode(this.id) * 31;
		Long docsIdValue = this.docsId;
		int creationHash = ((this.status.hashCode() + ((this.type.hashCode() + ((idHash + (docsIdValue == null ? 0 : docsIdValue.hashCode())) * 31 + Long.hashCode(this.connectionId)) * 31) * 31)) * 31 + Long.hashCode(this.creationDatetime)) * 31;
		Long statusChange = this.statusChangeDatetime;
		int statusChangeHash = (creationHash + (statusChange == null ? 0 : statusChange.hashCode())) * 31;
		Long access = this.lastAccess;
		int statementHash = ((statusChangeHash + (access == null ? 0 : access.hashCode())) * 31 + this.statement.hashCode()) * 31;
		String directionValue = this.direction;
		int loginHash = ((statementHash + (directionValue == null ? 0 : directionValue.hashCode())) * 31 + this.login.hashCode()) * 31;
		Address addressValue = this.address;
		return loginHash + (addressValue != null ? addressValue.hashCode() : 0);
	}

	public final String toString() {
		// Lists the fields in the same constructor-parameter order.
		return "Statement(id=" + this.id + ", docsId=" + this.docsId + ", connectionId=" + this.connectionId + ", type=" + this.type + ", status=" + this.status + ", creationDatetime=" + this.creationDatetime + ", statusChangeDatetime=" + this.statusChangeDatetime + ", lastAccess=" + this.lastAccess + ", statement=" + this.statement + ", direction=" + this.direction + ", login=" + this.login + ", address=" + this.address + ")";
	}
}
