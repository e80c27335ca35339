package ru.telvotia.esys.android.create.statement

import ru.telvotia.esys.android.date.picker.DatePickerScreen
import ru.telvotia.esys.android.date.picker.period.Period

// Screens the create-statement form opens; each takes the id the nav controller gives it.

internal fun StatementPeriodScreen(resultId: Int, period: Period?): (Int) -> DatePickerScreen =
    { id -> DatePickerScreen(id, period?.startDate, period?.endDate, null, null, resultId) }

internal fun StatementTextScreen(resultId: Int, text: String): (Int) -> EditStatementTextScreen =
    { id -> EditStatementTextScreen(id, resultId, text) }
