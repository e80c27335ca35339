package app.chat3

import bl.ChatRepositoryContract
import di.module
import org.koin.core.context.GlobalContext

object ChatModule {
    /**
     * Dependencies are passed by name, so reordering the constructor parameters does not break
     * this wiring.
     */
    val chatScope = module {
        single<ChatRepository> {
            ChatRepositoryImpl(
                authStorage = get(),
                chatHistoryClient = get(),
                messageMapper = get(),
                messageStorage = get()
            )
        }

        scoped {
            ConnectToChatUseCase(
                chatSocketClient = get(),
                networkValidity = get(),
                repository = get()
            )
        }

        scoped {
            DisconnectFromChatUseCase(repository = get())
        }

        scoped {
            ListenMessagesUseCase(messagesRepository = get())
        }

        scoped {
            SendMessageUseCase(repository = get())
        }

        scoped {
            DeleteSentMessagesUseCase(repository = get())
        }

        scoped {
            GetMessagesUseCase(messagesRepository = get())
        }

        single {
            SocketStateUseCase(repository = get())
        }

        single {
            OperatorStateUseCase(repository = get())
        }

        single {
            GetUnsentMessagesUseCase(messagesRepository = get())
        }

        single {
            GetMessagesFromServerUseCase(messagesRepository = get())
        }

        scoped {
            DeleteUnsentMessageUseCase(
                messagesRepository = get(),
                messageCache = get()
            )
        }
    }

    /**
     * Each property is resolved from the global container on first access and then kept for the
     * life of this object. Reading one before the container is started throws, and later container
     * changes are not seen.
     */
    val chatRepo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<ChatRepositoryContract>() }

    /**
     * Scoped definitions read through these properties are cached like the single ones, because a
     * lazy value is never reset.
     */
    val connectToChatUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<ConnectToChatUseCase>() }
    val disconnectFromChatUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<DisconnectFromChatUseCase>() }
    val listenMessagesUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<ListenMessagesUseCase>() }
    val sendMessageUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<SendMessageUseCase>() }
    val getMessagesUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<GetMessagesUseCase>() }

    val deleteUnsentMessageUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<DeleteUnsentMessageUseCase>() }

    val socketState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<SocketStateUseCase>() }

    val operatorState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<OperatorStateUseCase>() }

    val getUnsentMessagesUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<GetUnsentMessagesUseCase>() }
    val getMessagesFromServerUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<GetMessagesFromServerUseCase>() }
}
