package app.loader2

import billing.GeneralStats
import billing.GeneralStatsType
import statistics.net.dto.GeneralStatsApiDto

/** Maps one entry of `accounts/{id}/general_stat`; the type is the constant's name in any case. */
class GeneralStatsMapper {
    fun mapStat(dto: GeneralStatsApiDto): GeneralStats =
        GeneralStats(dto.stat, dto.unit, GeneralStatsType.entries.first { it.name.equals(dto.type, ignoreCase = true) })
}
