/*
 * Abstract BsonValue base whose constructor only rejects a null number argument.
 */
package bson;

import kotlin.jvm.internal.Intrinsics;

public abstract class BsonNumber extends BsonValue {
    public BsonNumber(Number number) {
        super();
        Intrinsics.checkNotNullParameter(number, "number");
    }
}
