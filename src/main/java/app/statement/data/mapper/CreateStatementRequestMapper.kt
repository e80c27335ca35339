package app.statement.data.mapper

/** Handed to TicketRemoteDataSource, which builds the ticket request itself. */
class CreateStatementRequestMapper
