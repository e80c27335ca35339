/*
 * Holds two singletons built from ComponentFactory on first access, each created at most once even
 * when several threads read it together.
 */
package office.di

import app.di.ComponentFactory
import app.office.OfficeLoader as OfficeRepo
import office.OfficeRepoHolder
import ru.telvotia.esys.shared.office.domain.useCases.GetOfficeListUseCase

object OfficeDependencies {
    val officeRepo: OfficeRepo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The factory result is cast to OfficeRepo, so a mismatched type throws on first access.
        ComponentFactory(16)() as OfficeRepo
    }

    val getOfficeListUseCase: GetOfficeListUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GetOfficeListUseCase(ComponentFactory(17)() as OfficeRepoHolder)
    }

    /** The offices screen reads the list through this. */
    val officesListHolder get() = getOfficeListUseCase
}
