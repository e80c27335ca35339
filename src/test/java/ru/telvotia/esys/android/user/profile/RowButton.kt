package ru.telvotia.esys.android.user.profile

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import serializers.UiWalk

/** A touch on the control at the end of the row whose text is [text]: a list row's menu icon, a switch (they have no text or description of their own). */
fun UiWalk.rowButton(text: String) {
    val icons = rule.onAllNodes(hasClickAction(), useUnmergedTree = true)
    fun beside(): Int {
        val row = rule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().first().boundsInRoot
        return icons.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.left >= row.right && it.boundsInRoot.center.y in row.top..row.bottom }
    }
    // a switch shows its control once its state has loaded
    until(what = { "nothing to touch beside '$text':\n${screen()}" }) { beside() >= 0 }
    icons[beside()].performClick()
    idle()
}
