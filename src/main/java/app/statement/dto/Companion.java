/*
 * Returns the shared serializer for CreateLanbeTixRequest, which that class exposes through its
 * static Companion field.
 */
package app.statement.dto;

import kotlinx.serialization.KSerializer;

public final class Companion {
	public final KSerializer serializer() {
		return CreateStatementRequestSerializer.INSTANCE;
	}
}
