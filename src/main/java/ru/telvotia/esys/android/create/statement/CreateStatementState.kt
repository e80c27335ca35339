/*
 * Immutable holder for the statement-creation inputs and request status; all fields default to
 * null, empty text or UiState.NotRequested, so CreateStatementState() is the blank starting state
 * and data-class copy() yields updated ones.
 */
package ru.telvotia.esys.android.create.statement

import app.model.connection.Connection
import app.statement.DirectionType
import app.statement.RecalculationService as Recalculation
import app.statement.StatementType
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.date.picker.period.Period

data class CreateStatementState(

    val connection: Connection? = null,

    val statementType: StatementType? = null,

    val directionType: DirectionType? = null,

    val statementText: String = "",

    val uiState: UiState<String> = UiState.NotRequested(),

    val recalculation: Recalculation? = null,

    val period: Period? = null,

    )
