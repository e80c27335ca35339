package ru.telvotia.esys.android.user.profile

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import serializers.UiWalk

/** A touch on the control at the end of the row whose text is [text]: a list row's menu icon, a switch (they have no text or description of their own). */
fun UiWalk.rowButton(text: String) {
    val row = rule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().first().boundsInRoot
    val icons = rule.onAllNodes(hasClickAction(), useUnmergedTree = true)
    val at = icons.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.left >= row.right && it.boundsInRoot.center.y in row.top..row.bottom }
    check(at >= 0) { "nothing to touch beside '$text':\n${screen()}" }
    icons[at].performClick()
    idle()
}
