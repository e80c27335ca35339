/*
 * Wires the chat layer into Koin and exposes its parts as lazily resolved properties on a global
 * object. chatScope declares the repository, message queries and use cases, and start() registers
 * it in the global Koin context. Each lazy property then looks up its type from that context on
 * first read, so start() must run before any of them is touched or GlobalContext.get() fails.
 * Types declared with single are shared within the container. Types declared with factory are
 * built anew on each lookup, but each lazy property keeps the first one it gets.
 */
package app.chat3

import app.auth.di.ProviderFactory
import app.network.files.ClientConfigurator
import app.network.files.RemoteDataSource
import chatdb.ChatMessageQueries
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import repository.ChatRepositoryContract
import repository.ChatRepositoryContract as ChatRepository
import serializers.AppComponent

object ChatModule {
    /** The JSON of the chat socket's payloads, as the chat client reads them. */
    val json by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Built on first access and then kept for the process; the configurator instance is
        // invoked as a function on the Json builder.
        Json { ClientConfigurator(AppComponent.apiClient as RemoteDataSource, 1)(this) }
    }

    val chatScope = module {
        // Bound under the alias of ChatRepositoryContract, so chatRepo and every get() for a
        // repository parameter resolve to this one instance.
        single<ChatRepository> {
            ProviderFactory(24)() as ChatRepository
        }

        // A single instance, built once from the shared network client.
        single { ChatMessageQueries(AppComponent.networkClient) }

        factory {
            ConnectToChatUseCase(
                repository = get()
            )
        }

        factory {
            DisconnectFromChatUseCase(repository = get())
        }

        factory {
            ListenMessagesUseCase(messagesRepository = get())
        }

        factory {
            SendMessageUseCase(repository = get())
        }

        factory {
            DeleteSentMessagesUseCase(repository = get())
        }

        factory {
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

        factory {
            // Both arguments are resolved by get() from their parameter types when each new
            // instance is built.
            DeleteUnsentMessageUseCase(
                messagesRepository = get(),
                messageCache = get()
            )
        }
    }

    val chatRepo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<ChatRepositoryContract>() }

    val connectToChatUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<ConnectToChatUseCase>() }
    val disconnectFromChatUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<DisconnectFromChatUseCase>() }
    val listenMessagesUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<ListenMessagesUseCase>() }
    val sendMessageUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<SendMessageUseCase>() }
    val getMessagesUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<GetMessagesUseCase>() }

    val deleteUnsentMessageUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<DeleteUnsentMessageUseCase>() }

    val socketState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<SocketStateUseCase>() }

    val operatorState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<OperatorStateUseCase>() }

    /** The socket's state, as the chat screen follows the connection and updates its state from it. */
    val chatConnectionUseCase get() = socketState
    /**
     * These are getters, not lazies, so every read returns the instance held by socketState.
     */
    val updateSocketState get() = socketState

    val getUnsentMessagesUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<GetUnsentMessagesUseCase>() }
    val getMessagesFromServerUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<GetMessagesFromServerUseCase>() }

    /**
     * Starts the Koin container with the chat module when the app starts; once per process, so a
     * second Application in it (as each Robolectric test makes) finds it started.
     */
    fun start() {
        // The null check makes later calls no-ops, so a container that is already started keeps
        // its modules and chatScope is not added to it a second time.
        if (GlobalContext.getOrNull() == null) startKoin { modules(chatScope) }
    }
}
