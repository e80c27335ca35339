/*
 * Copies an error DTO's id, status, code, title, detail and source into ErrorData in that order; a
 * null DTO throws. ResultMapper applies it to each API error.
 */
package app.mapper2;

import kotlin.jvm.internal.Intrinsics;
import data.flow.ErrorData;
import network.api.ErrorDataApiResponse;

public final class TariffMapper {

    public ErrorData mapDto(ErrorDataApiResponse errorDataApiResponse) {
        Intrinsics.checkNotNullParameter(errorDataApiResponse, "dto");
        return new ErrorData(errorDataApiResponse.id, errorDataApiResponse.status, errorDataApiResponse.code, errorDataApiResponse.title, errorDataApiResponse.detail, errorDataApiResponse.source);
    }

}
