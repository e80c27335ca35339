package bannermapping

import app.banner.Banner
import app.banner2.BannerApiDto
import app.mapping.StatementMapper
import mapper.DtoMapper

/** Maps a banner of `banners`: its image through the attachment mapper, its link and button through theirs. */
class BannerMapper(val imageMapper: StatementMapper, val appLinkMapper: DtoMapper, val actionButtonMapper: DtoMapper) {
    fun mapDto(it: BannerApiDto) = Banner(
        it.id, it.title, it.description, it.imageId, it.appLinkId, it.createdAt, it.updatedAt, it.createdBy, it.updatedBy,
        StatementMapper.toDomain(it.image), appLinkMapper.toLinkRecord(it.appLink), it.actionButton?.let(actionButtonMapper::toRecord),
    )
}
