/*
 * Converts a domain pagination request into its API form, passing perPage first and then
 * pageNumber. A null source throws.
 */
package app.mapper2;

import app.model.PaginationRequest;
import api.dto.PaginationApiRequest;

import kotlin.jvm.internal.Intrinsics;

public final class PaginationMapper {

    public static PaginationApiRequest toDomain(PaginationRequest paginationRequest) {
        Intrinsics.checkNotNullParameter(paginationRequest, "source");
        return new PaginationApiRequest(paginationRequest.perPage, paginationRequest.pageNumber);
    }

}
