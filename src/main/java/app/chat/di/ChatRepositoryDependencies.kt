package app.chat.di

import app.chat3.ServiceFactory
import app.contracts.ContractRepoRef
import data.flow.SafeFlow
import repository.ContractRepository

/** The contracts of a connection: their repository and the use case that lists them. */
object ChatRepositoryDependencies {
    val chatRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceFactory(4)() as ContractRepository }

    val getContractsUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GetContractsUseCase(ServiceFactory(5)() as ContractRepoRef) }
}

class GetContractsUseCase(val holder: ContractRepoRef) {
    operator fun invoke(connectionId: Long?) = SafeFlow { holder.contractRepo.getContracts(connectionId) }
}
