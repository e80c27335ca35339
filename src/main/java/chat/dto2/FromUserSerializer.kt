package chat.dto2

import ni.o0_2
import oi.n_2
import oi.o_2

internal object FromUserSerializer : o0_2<ChatEvent>(ChatEvent::class) {
    override fun c(element: n_2): ki.b_2<ChatEvent> {
        // A missing "from_user" key selects the answer DTO rather than failing.
        val v = o_2.f(element)["from_user"] ?: return ChatMessageResponseAnswerApiDto.serializer()
        val primitive = o_2.g(v)
        // A present value that is not a Boolean throws instead of defaulting.
        val fromUser = pi.o0_2.b(primitive.a())
            ?: throw IllegalStateException("$primitive does not represent a Boolean")
        return when {
            fromUser -> SentChatMessageResponseApiDto.serializer()
            else -> ChatMessageResponseAnswerApiDto.serializer()
        }
    }
}
