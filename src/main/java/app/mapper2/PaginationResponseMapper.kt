package app.mapper2

import api.dto.PaginationApiResponse
import app.model.PageResult
import lanbetix.LanbeTixDto
import mapper.DtoMapper

/** Turns a page of the API (count, per_page, pages, data) into a PageResult in the same order. */
class PaginationResponseMapper {
    fun mapDto2(dto: PaginationApiResponse<LanbeTixDto>, itemMapper: DtoMapper) =
        PageResult(dto.count, dto.perPage, dto.pages, dto.data.map(itemMapper::toProfileRecord))
}
