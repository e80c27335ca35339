package app.statement.domain.useCase

import app.statement.CreateStatementRequest
import app.upload.StatementRepoHolder
import data.flow.SafeFlow

/** Sends a new statement (a ticket) for a connection. */
class SendStatementUseCase(val holder: StatementRepoHolder) {
    operator fun invoke(request: CreateStatementRequest) = SafeFlow { holder.statementRepo.createStatement(request) }
}
