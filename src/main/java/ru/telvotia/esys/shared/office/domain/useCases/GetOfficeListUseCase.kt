package ru.telvotia.esys.shared.office.domain.useCases

import data.flow.SafeFlow
import office.OfficeRepoHolder

/** The offices for the map. */
class GetOfficeListUseCase(val holder: OfficeRepoHolder) {
    fun getList() = SafeFlow { holder.officeRepo.loadOffices() }
}
