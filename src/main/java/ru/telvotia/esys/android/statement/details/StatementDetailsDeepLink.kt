/*
 * Opens the statement details screen from a matching deep link, passing the parsed statement id
 * and any statement object handed along with the link.
 */
package ru.telvotia.esys.android.statement.details

import app.statement.model.Statement
import ru.telvotia.esys.android.core.navigation.DeeplinkNavProcessor
import ru.telvotia.esys.android.core.navigation.NavController

object StatementDetailsDeepLink : DeeplinkNavProcessor(
    "esys-mobile://statement_details/(\\d+).*"
) {
    override fun process(navController: NavController, params: List<String>, outerParams: List<Any?>) {
        // The toLong call throws NumberFormatException if this text is not numeric or is beyond
        // the Long range.
        val statementId = params[1].toLong()
        // A safe cast, so a value that is not a Statement becomes null, and the screen then starts
        // with no statement loaded.
        val statement = outerParams[0] as? Statement
        navController.navigate { id ->
            StatementDetailsScreen(id, statementId, statement)
        }
    }
}
