/*
 * Converts feedback topics between their API and domain forms. It also builds the outgoing
 * feedback request, nesting the topic through the same toApi overload.
 */
package app.shared.feedback.data.mapper

import app.mapping.phone.PhoneNumberMapper
import feedback.FeedbackApiRequest
import feedback.FeedbackTopicApiDto
import model.FeedbackRequest
import model.FeedbackTopic

class FeedbackTopicMapper {
    fun toDomain(dto: FeedbackTopicApiDto) = FeedbackTopic(dto.id, dto.title)

    fun toApi(topic: FeedbackTopic) = FeedbackTopicApiDto(topic.id, topic.title)

    /** The request sent to `feedback`; the operating system is always "android". */
    fun toApi(request: FeedbackRequest) = FeedbackApiRequest(
        toApi(request.topic), request.email, request.message, "android", request.userId, request.phone?.let(PhoneNumberMapper::toDto),
    )
}
