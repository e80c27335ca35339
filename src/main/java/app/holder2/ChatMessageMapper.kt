package app.holder2

import android.support.v4.media.d_2
import app.chat.message.Answer
import app.chat.message.ChatMessageResponse
import app.chat.message.ChatMessageResponseAnswer
import app.chat.message.ChatMessageResponseSent
import app.chat.message.SentChatMessage
import app.connection.ixlavio.TariffIxlaVioDetailsApiDto
import app.scope.AccountDtoMapper
import app.scope.CompositeScope
import app.serialization.polymorphic.MessageDataApiDto
import app.tariff.TariffApiDto
import chat.ChatAgent
import chat.ChatRecipient
import chat.UserSender
import chat.dto2.ChatEvent
import chat.dto2.ChatMessageResponseAnswerApiDto
import chat.dto2.SentChatMessageResponseApiDto
import factory.ObjectFactory
import kotlinx.serialization.json.Json
import profilemapping.DtoMapper
import ru.telvotia.esys.shared.chat.db.dto.AnswerDbDto
import ru.telvotia.esys.shared.chat.db.dto.ChatAgentDbDto
import ru.telvotia.esys.shared.chat.db.dto.ChatMessageDbDto
import service.TariffDetails
import java.util.Locale

/**
 * R8-merged two-slot mapper; what the slots hold depends on the caller.
 * - Tariff macro services (CompositeScope kind 11): infoMapper maps the macro service info
 *   (IxlaVioInfoMapper), serviceMapper its services (ServiceMapper); CompositeScope casts them.
 * - Tariffs (TariffRepository): infoMapper maps a tariff's macro services with their details
 *   (profilemapping.DtoMapper), serviceMapper is the tariff-info ObjectFactory.
 * - Chat messages (ChatRepository): infoMapper is an AccountDtoMapper over a kind 10 CompositeScope
 *   whose current slot is the message mapper, serviceMapper an AccountDtoMapper over a kind 25
 *   MultiTypeHolder that maps the user's own sent messages.
 */
class ChatMessageMapper(
    @JvmField val infoMapper: Any?,
    @JvmField val serviceMapper: Any?,
) {
    fun mapTariff(source: TariffApiDto): TariffDetails = TariffDetails(
        ObjectFactory.mapTariffInfo(source.tariffInfo),
        source.macroServices.map { (infoMapper as DtoMapper).mapTariffIxlaVioDetails(it as TariffIxlaVioDetailsApiDto) },
    )

    private val messageMapper get() = ((infoMapper as AccountDtoMapper).connectionMapper as CompositeScope).current as d_2
    private val sentMessageMapper get() = (serviceMapper as AccountDtoMapper).connectionMapper as MultiTypeHolder
    private val json get() = messageMapper.h as Json

    private fun eventType(type: String) = ChatMessageResponse.Type.valueOf(type.uppercase(Locale.ROOT).replace('-', '_'))

    /** A socket event as the chat's collector reads it: the same mapping as [fromApiDto]. */
    fun mapEvent(source: ChatEvent): ChatMessageResponse = fromApiDto(source)

    fun fromApiDto(source: ChatEvent): ChatMessageResponse = when (source) {
        is ChatMessageResponseAnswerApiDto -> ChatMessageResponseAnswer(
            source.id, source.userId, source.fromUser, source.createdAt, eventType(source.type),
            Answer(
                ChatAgent(source.message.sender.name, source.message.sender.photo),
                ChatRecipient(source.message.recipient.id),
                messageMapper.b(source.message.message),
            ),
            source.isBot,
        )
        is SentChatMessageResponseApiDto -> ChatMessageResponseSent(
            source.id, source.userId, source.fromUser, source.createdAt, eventType(source.type),
            source.message.sender.let {
                SentChatMessage(UserSender(it.userId, it.name, it.photo, it.url, it.phone, it.email, it.invite), messageMapper.b(source.message.message), source.createdAt)
            },
        )
        else -> throw IllegalArgumentException("Unknown chat event $source")
    }

    /** The answer's message is kept as its API JSON, the way sent messages are stored. */
    fun toDbDto(source: ChatMessageResponse): ChatMessageDbDto = ChatMessageDbDto().also { dto ->
        when (source) {
            is ChatMessageResponseAnswer -> {
                dto.id = source.id; dto.userId = source.userId; dto.fromUser = source.fromUser
                dto.createdAt = source.createdAt; dto.type = source.type.name; dto.isBot = source.isBot
                dto.answer = AnswerDbDto().apply {
                    sender = ChatAgentDbDto().apply { name = source.message.sender.name; photo = source.message.sender.photo }
                    recipientId = source.message.recipient.id
                    message = json.encodeToString(MessageDataApiDto.Companion.serializer(), messageMapper.a(source.message.message))
                }
            }
            is ChatMessageResponseSent -> {
                dto.id = source.id; dto.userId = source.userId; dto.fromUser = source.fromUser
                dto.createdAt = source.createdAt; dto.type = source.type.name
                dto.userMessage = sentMessageMapper.toSentMessageDbDto(source.sentMessage, true)
            }
        }
    }

    fun fromDbDto(source: ChatMessageDbDto): ChatMessageResponse {
        val type = ChatMessageResponse.Type.valueOf(source.type)
        val answer = source.answer ?: return ChatMessageResponseSent(
            source.id, source.userId, source.fromUser, source.createdAt, type, sentMessageMapper.toSentChatMessage(source.userMessage!!),
        )
        return ChatMessageResponseAnswer(
            source.id, source.userId, source.fromUser, source.createdAt, type,
            Answer(
                ChatAgent(answer.sender!!.name, answer.sender!!.photo),
                ChatRecipient(answer.recipientId),
                messageMapper.b(json.decodeFromString(MessageDataApiDto.Companion.serializer(), answer.message)),
            ),
            source.isBot,
        )
    }
}
