/*
 * A bottom sheet that lets the user pick one feedback topic from a spinner list and returns it.
 * FeedbackTopicBottomSheet passes the sheet id, a result id, the preselected topic and the list to
 * BottomSheetContent. Picking a row only updates local state. Pressing confirm sends the chosen
 * topic through LocalIdResultSender under resultId, then dismisses this sheet through
 * LocalBottomSheetManager.
 */
package ru.telvotia.esys.android.feedback

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import model.FeedbackTopic as Topic
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTop
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import model.FeedbackTopic
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.id.LocalIdResultSender
import ru.telvotia.esys.android.core.content.common.spinner.SpinnerList
import ru.telvotia.esys.android.core.content.common.spinner.SpinnerListDelegate

internal class FeedbackTopicBottomSheet(
        override val id: Int,
        private val resultId: Int,
        private val selectedTopic: Topic?,
        private val topicList: List<Topic>
) : BaseBottomSheet() {

    @Composable
    override fun ColumnScope.Content() {

        BottomSheetTop()

        BottomSheetTitle(text = stringResource(id = R.string.select_topic))

        BottomSheetContent(
                bottomSheetId = id,
                resultId = resultId,
                topic = selectedTopic,
                topics = topicList
        )
    }

    override val logTag = "FEEDBACK_TOPIC_BOTTOM_SHEET"
}

@Composable
private fun ColumnScope.BottomSheetContent(
    bottomSheetId: Int,
    resultId: Int,
    topic: FeedbackTopic?,
    topics: List<FeedbackTopic>
){
    val bottomSheetManager = LocalBottomSheetManager.current
    val resultSender = LocalIdResultSender.current

    // Both states are seeded from the passed topic only once, so a later change to that argument
    // does not reset them. currentTopic is the value confirm sends, and selectedState is the value
    // the spinner shows.
    var currentTopic by remember { mutableStateOf(topic) }
    val selectedState = remember { mutableStateOf<Any?>(topic) }
    // The key is selectedState, which remember keeps stable, so the delegate is created once. Its
    // setter writes both states, keeping the highlighted row and the value sent on confirm the
    // same.
    val spinnerDelegate = remember(selectedState) { object :SpinnerListDelegate<Any?> {
        override var selected: Any?
            get() = selectedState.value
            set(value) {
                // The cast assumes the spinner only hands back items from topics, or null; any
                // other type throws here.
                currentTopic = value as FeedbackTopic?
                selectedState.value = value
            }
    }}

    SpinnerList(
        delegate = spinnerDelegate,
        list = topics,
        modifier = AppModifiers.ignoreHorizontalPadding
    ){ data ->
        BasicText(
            text = (data as FeedbackTopic).title,
            style = AppTypography.medium16,
            color = AppColors.onSurface
        )
    }

    RoundedButton(
        text = stringResource(R.string.confirm),
        delegate = remember(resultSender, bottomSheetManager) { object : RoundedButtonDelegate {
            override val clickable: Boolean
                get() = true
            override val enabled: Boolean
                get() = true
            override val loading: Boolean
                get() = false

            /**
             * currentTopic is read at click time, not when the delegate was remembered, so it does
             * not need to be a remember key. If no topic is chosen, nothing is sent, but the sheet
             * still closes.
             */
            override fun onClick() {
                currentTopic?.let { topic ->  resultSender.sendResult(resultId, topic) }
                bottomSheetManager.dismissBottomSheet(bottomSheetId)
            }
        } },
        modifier = AppModifiers.paddingTop16dp
    )
}
