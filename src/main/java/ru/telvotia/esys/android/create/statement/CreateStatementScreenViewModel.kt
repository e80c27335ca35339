/*
 * Holds the state of a statement-creation form and changes it through produce reducers that each
 * copy one field. Selection and text callbacks store the user's input, and onSendStatement turns
 * that input into a request. Sending first shows Loading, then checks the fields required for the
 * chosen statement type on a background dispatcher. It then calls the send use case and stores the
 * mapped result in uiState.
 */
package ru.telvotia.esys.android.create.statement

import androidx.lifecycle.viewModelScope
import app.model.connection.Connection
import app.statement.di.StatementDependencies
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfEvent
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.utils.toUiState
import ru.telvotia.esys.android.date.picker.period.Period
import app.statement.CreateStatementRequest
import app.statement.RecalculationService
import app.statement.DirectionType as StatementSending
import app.statement.StatementType

class CreateStatementScreenViewModel(
	data: UdfViewModelData<CreateStatementState>
) : UdfViewModel<CreateStatementState>(data) {

	/**
	 * Clears a previous Success or Error back to NotRequested and leaves every form field as it
	 * is.
	 */
	fun onResetStatementState() = produce {
		copy(uiState = UiState.NotRequested())
	}

	fun onSelectConnection(connection: Connection?) = produce {
		copy(connection = connection)
	}

	fun onSelectServiceRecalculation(service: RecalculationService) = produce {
		copy(recalculation = service)
	}

	fun onSelectStatementSending(statementSending: StatementSending) = produce {
		copy(directionType = statementSending)
	}

	fun onSelectStatementType(statementType: StatementType?) = produce {
		copy(statementType = statementType)
	}

	fun onSendStatement() {
		// Loading is set on the immediate main dispatcher before the background work starts, so
		// progress shows before validation runs.
		produce(Dispatchers.Main.immediate) {
			copy(uiState = UiState.Loading())
		}
		viewModelScope.launch(Dispatchers.Default) {
			// Validates the form and sends the statement while holding the reducer lock
			produceAsync udfReducer@{
				val connection =
					connection
						?: return@udfReducer copy(uiState = UiState.Error())
				val statementType =
					statementType
						?: return@udfReducer copy(uiState = UiState.Error())
				// A direction is required only for CUSTOM statements; for any other type it is
				// sent as null even if the user selected one.
				val directionType =
					if (statementType == StatementType.CUSTOM)
						directionType
							?: return@udfReducer copy(uiState = UiState.Error())
					else null
				// For RECALCULATION the selected service becomes a one-element id list and a
				// period is required; other types send null services and dates.
				val services =
					if (statementType == StatementType.RECALCULATION) {
						recalculation?.let { listOf(it.id) }
							?: return@udfReducer copy(uiState = UiState.Error())
					} else null
				val period =
					if (statementType == StatementType.RECALCULATION)
						period
							?: return@udfReducer copy(uiState = UiState.Error())
					else null
				copy(uiState = StatementDependencies.sendStatementUseCase(
					CreateStatementRequest(
						connection.id,
						statementType,
						services,
						period?.let {
							// Both dates use the same default app format and are null whenever no
							// period is sent.
							AppDateTimeFormats.dateFormatDefault.format(it.startDate)
						},
						period?.let {
							AppDateTimeFormats.dateFormatDefault.format(it.endDate)
						},
						statementText,
						directionType
					)
				).execute().toUiState<String>().also {
					// Only a Success emits the one-off event, carrying the String data returned by
					// the use case; failures reach the screen through uiState alone.
					if (it is UiState.Success) {
						sendEvent(UdfEvent(
							type = -1,
							data = it.data
						))
					}
				})
			}
		}
	}

	fun onSetPeriod(period: Period) = produce {
		copy(period = period)
	}

	fun onSetStatementText(text: String) = produce {
		copy(statementText = text)
	}
}
