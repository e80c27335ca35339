/*
 * Details screen state, where statement stays null until one is supplied.
 */
package ru.telvotia.esys.android.statement.details

import app.statement.model.Statement

data class StatementDetailsState(
    val statement: Statement? = null
)
