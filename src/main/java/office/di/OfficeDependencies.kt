package office.di

import ru.telvotia.esys.shared.office.domain.repository.OfficeRepo
import ru.telvotia.esys.shared.office.domain.useCases.GetOfficeListUseCase

object OfficeDependencies {
    /**
     * Built once on first access; SYNCHRONIZED makes concurrent first reads share one instance.
     */
    val officeRepo: OfficeRepo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AppDependencies.officeRepository
    }

    val getOfficeListUseCase: GetOfficeListUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GetOfficeListUseCase(
            officeRepository = officeRepo,
        )
    }
}
