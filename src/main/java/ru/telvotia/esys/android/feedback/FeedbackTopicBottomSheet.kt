package ru.telvotia.esys.android.feedback

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import go.Topic
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTop

/**
 * selectedTopic may be null when no topic is chosen. resultId is passed on as requestId, alongside
 * this sheet's own id, to BottomSheetContent.
 */
internal class FeedbackTopicBottomSheet(
        override val id: Int,
        private val resultId: Int,
        private val selectedTopic: Topic?,
        private val topicList: List<Topic>
) : BaseBottomSheet() {

    @Composable
    override fun ColumnScope.Content() {

        BottomSheetTop()

        BottomSheetTitle(title = stringResource(id = R.string.select_topic))

        BottomSheetContent(
                sheetId = id,
                requestId = resultId,
                selectedTopic = selectedTopic,
                topicList = topicList
        )
    }

    override val logTag = "FEEDBACK_TOPIC_BOTTOM_SHEET"
}
