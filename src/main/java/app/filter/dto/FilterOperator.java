package app.filter.dto;

import app.chat3.ServiceFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

/**
 * Filter operators. On the wire each is its lower-case name from the serializer built by
 * ServiceFactory(7): "eq", "ne", "gt", "lt", "ge", "le", "between", "in", "not_in", "like", "ilike",
 * "notlike", "startswith", "endswith", "contains", in this order.
 */
@Serializable
public enum FilterOperator {
    EQUAL,
    NOT_EQUAL,
    GREATER_THEN,
    LOWER_THEN,
    GREATER_OR_EQUAL,
    LESS_OR_EQUAL,
    BETWEEN,
    IN,
    NOT_IN,
    LIKE,
    ILIKE,
    NOT_LIKE,
    STARTS_WITH,
    ENDS_WITH,
    CONTAINS;

    public static final LazyFilterSerializerCompanion Companion = new LazyFilterSerializerCompanion();
    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory(7));
}
