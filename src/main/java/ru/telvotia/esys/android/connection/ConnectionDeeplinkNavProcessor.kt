package ru.telvotia.esys.android.connection

import ru.telvotia.esys.android.core.navigation.DeeplinkNavProcessor
import ru.telvotia.esys.android.core.navigation.NavController

object ConnectionDeeplinkNavProcessor : DeeplinkNavProcessor(pattern = "esys-mobile://connections") {

    override fun process(
        navController: NavController,
        params: List<String>,
        outerParams: List<Any?>
    ) {
        // outerParams must hold at least two entries, an Int then a Boolean; first() throws on an
        // empty list and the casts throw on other types.
        val resultId = outerParams.first() as Int
        val allIncluded = outerParams[1] as Boolean
        // The third entry is optional; when absent the screen opens with no preselected
        // connection.
        val currentConnectionId = if (outerParams.size > 2) outerParams[2] as Long else null
        navController.navigate {
            ConnectionScreen(
                id = it,
                resultId = resultId,
                currentConnectionId = currentConnectionId,
                allIncluded = allIncluded
            )
        }
    }
}
