/*
 * Builds one object per call to invoke, chosen by the factoryId fixed at construction: repository
 * holders, mappers, network clients, kotlinx.serialization serializers and opened Realm databases.
 * Many branches take their inputs from AppComponent, ChatModule, ChatRepositoryDependencies,
 * StatementDependencies or OfficeModule, so those must be readable when invoke runs. invoke keeps
 * no cache, so a branch that constructs something returns a new instance on every call, and the
 * two Realm branches open a database each time. Any factoryId outside 0 to 28, negative ones
 * included, yields the EJUnknownDto serializer rather than an error.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat3

import app.attachment2.AttachmentContent
import app.attachment3.AttachmentUploader
import app.chat.di.ChatRepositoryDependencies
import app.chat.holder.ChatRepoHolder10
import app.chat.holder.ChatRepoHolder2
import app.chat.holder.ChatRepoHolder8
import repository.ContractRepositoryImpl as ChatRepositoryImpl
import factory.ObjectFactory
import app.contracts.ContractRepoHolder
import app.contracts.ContractRepoRef
import app.dependencies.EditorDocumentMapper
import app.dependencies.OfficeDependencies
import app.dto.ixlavio.H24tvIxlaVioAttributesApiDto
import app.dto.ixlavio.H24tvIxlaVioAttributesApiDtoSerializer
import app.dto.ixlavio.InstallmentIxlaVioAttributesApiDto
import app.dto.ixlavio.InstallmentIxlaVioAttributesApiDtoSerializer
import app.dto.ixlavio.InternetIxlaVioAttributesApiDto
import app.dto.ixlavio.InternetIxlaVioAttributesApiDtoSerializer
import app.dto.ixlavio.KtvIxlaVioAttributesApiDto
import app.dto.ixlavio.KtvIxlaVioAttributesApiDtoSerializer
import app.dto.ixlavio.IxlaVioAttributesApiDto
import app.dto.ixlavio.ZaltarexAttributesSerializer
import app.dto.ixlavio.ZaltarexIxlaVioAttributesApiDto
import app.dto.ixlavio.UnknownAttributesSerializer
import app.dto.ixlavio.UnknownIxlaVioAttributesApiDto
import app.dto.ixlavio.VoipAttributesSerializer
import app.dto.ixlavio.VoipIxlaVioAttributesApiDto
import app.filter.dto.FilterOperator
import app.holder3.ReferenceHolder
import app.mapper2.CityMapper
import app.mapper2.CityResponseMapper
import app.mapper2.PaginationMapper
import app.mapper2.PaginationResponseMapper
import app.mapper2.ResultMapper
import app.mapper2.TariffMapper
import app.mapping.StatementMapper
import app.mapping.phone.PhoneNumberMapper
import app.mapping.phone.PhoneNumberService
import app.chat.ChatHistoryClient as ApiServiceImpl
import app.network.files.AuthManager
import app.network.files.RemoteDataSource as AuthNetworkClient
import app.editor.EditorModule as OfficeModule
import app.passport.dto.PassportApiDto
import app.passport.dto.PassportUnknownApiDto
import app.attachment2.UnknownAttachmentContent
import app.serialization.polymorphic.UnknownMessageDataApiDto
import chat.dto2.ChatMessageResponseAnswerApiDto
import app.scope.CompositeScope
import app.serialization.polymorphic.MessageDataApiDto
import app.service.ServiceAttributesApiDto
import app.statement.di.StatementDependencies
import app.tickets.data.TicketRemoteDataSource
import app.statement.data.mapper.CreateStatementRequestMapper as TicketRequestMapper
import app.upload.StatementRepoHolder
import chat.dto2.ChatEvent
import io.realm.kotlin.internal.util.CoroutineDispatcherFactory.Companion.managed as createDispatcher
import editor.blocks.EJUnknownDto
import editor.blocks.EditorBlockDto
import java.lang.Object as i_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import io.realm.kotlin.Realm.Companion.open as RealmInstance
import io.realm.kotlin.internal.ContextLogger as RealmExtras
import io.realm.kotlin.internal.RealmConfigurationImpl as RealmConfig
import io.realm.kotlin.internal.platform.realmObjectCompanionOrNull as findRealmCompanion
import ru.telvotia.esys.shared.account.db.dto.AccountDbDto
import ru.telvotia.esys.shared.evreZa.db.dto.LastEvreZaDbDto
import ru.telvotia.esys.shared.chat.db.dto.AnswerDbDto
import ru.telvotia.esys.shared.chat.db.dto.ChatAgentDbDto
import ru.telvotia.esys.shared.chat.db.dto.ChatMessageDbDto
import ru.telvotia.esys.shared.chat.db.dto.SentMessageDbDto
import ru.telvotia.esys.shared.chat.db.dto.UserSenderDbDto
import ru.telvotia.esys.shared.connection.db.dto.ConnectionDbDto
import ru.telvotia.esys.shared.connection.db.dto.ConnectionTariffDbDto
import ru.telvotia.esys.shared.connection.db.dto.TariffIxlaVioDbDto
import ru.telvotia.esys.shared.connection.db.dto.ixlaVio.IxlaVioDbDto
import ru.telvotia.esys.shared.connection.db.dto.service.ServiceDbDto
import ru.telvotia.esys.shared.connection.db.dto.service.ServiceDefinitionDbDto
import ru.telvotia.esys.shared.core.data.network.exception.HttpExceptionHandler
import ru.telvotia.esys.shared.core.data.network.exception.PlatformHttpExceptionHandler
import ru.telvotia.esys.shared.core.db.dto.AddressDbDto
import ru.telvotia.esys.shared.core.db.dto.CityDbDto
import ru.telvotia.esys.shared.core.db.dto.PhoneNumberDbDto
import ru.telvotia.esys.shared.userProfile.db.dto.ContactDbDto
import ru.telvotia.esys.shared.userProfile.db.dto.EmailDbDto
import ru.telvotia.esys.shared.userProfile.db.dto.UserProfileDbDto
import ru.telvotia.esys.shared.userProfile.db.dto.passport.PassportDbDto
import ru.telvotia.esys.shared.userProfile.db.dto.passport.PassportForeignDbDto
import ru.telvotia.esys.shared.userProfile.db.dto.passport.PassportJuridicalDbDto
import ru.telvotia.esys.shared.userProfile.db.dto.passport.PassportPersonDbDto
import serializers.AppComponent
import io.realm.kotlin.internal.platform.appFilesDirectory as defaultRealmDirectory

// Lazy initializers for module dependencies and serializers, selected by factoryId.
class ServiceFactory(private val factoryId: Int) : () -> Any {
    /**
     * Dispatches on factoryId in a single when expression. The result is typed Any, so the caller
     * must cast it to the type that its own id produces.
     */
    override fun invoke(): Any {
        return when (factoryId) {
            // Ids 0, 1 and 2 each wrap whatever ChatModule.chatRepo yields at call time, each in a
            // different holder type.
            0 -> ChatRepoHolder2(ChatModule.chatRepo)
            1 -> ChatRepoHolder10(ChatModule.chatRepo)
            2 -> ChatRepoHolder8(ChatModule.chatRepo)
            // The subclass array and the serializer array pair up by index, so both must keep the
            // same order and the same length, seven each. The first string is the descriptor's
            // serial name and need not match the Kotlin package of IxlaVioAttributesApiDto.
            // The trailing empty array means no class annotations.
            3 -> SealedClassSerializer<IxlaVioAttributesApiDto>(
                "ru.telvotia.esys.shared.connection.detail.net.dto.ixlaVio.attributes.IxlaVioAttributesApiDto",
                IxlaVioAttributesApiDto::class,
                arrayOf(
                    H24tvIxlaVioAttributesApiDto::class,
                    InstallmentIxlaVioAttributesApiDto::class,
                    InternetIxlaVioAttributesApiDto::class,
                    KtvIxlaVioAttributesApiDto::class,
                    ZaltarexIxlaVioAttributesApiDto::class,
                    UnknownIxlaVioAttributesApiDto::class,
                    VoipIxlaVioAttributesApiDto::class,
                ),
                arrayOf(
                    H24tvIxlaVioAttributesApiDto.Companion.serializer(),
                    InstallmentIxlaVioAttributesApiDto.Companion.serializer(),
                    InternetIxlaVioAttributesApiDto.Companion.serializer(),
                    KtvIxlaVioAttributesApiDto.Companion.serializer(),
                    ZaltarexIxlaVioAttributesApiDto.Companion.serializer(),
                    UnknownIxlaVioAttributesApiDto.Companion.serializer(),
                    VoipIxlaVioAttributesApiDto.Companion.serializer(),
                ),
                emptyArray(),
            )
            // Builds a chat history client from AppComponent.apiClient() with the argument 7 and
            // pairs it with the result mapper from AppComponent. Ids 13 and 24 build the same
            // client type with 8 and 9.
            4 -> ChatRepositoryImpl(
                ApiServiceImpl(AppComponent.apiClient(), 7),
                AppComponent.resultMapper,
            )
            // Ids 5 and 6 give ChatRepositoryDependencies.chatRepository to two different contract
            // holder types.
            5 -> ContractRepoRef(ChatRepositoryDependencies.chatRepository)
            6 -> ContractRepoHolder(ChatRepositoryDependencies.chatRepository)
            // Builds the FilterOperator enum serializer under the serial name given first. The
            // name array pairs with FilterOperator.values() by index, so the first constant
            // encodes as "eq" and the fifteenth as "contains". The enum must keep exactly fifteen
            // constants in this order, or values get paired with the wrong names. The fifteen
            // nulls mean no per-constant annotations, and the last null means none on the enum
            // itself.
            7 -> createAnnotatedEnumSerializer(
                "ru.telvotia.esys.shared.core.data.dto.filter.FilterOperatorApiDto",
                FilterOperator.values(),
                arrayOf<String?>(
                    "eq", "ne", "gt", "lt", "ge", "le", "between", "in", "not_in", "like", "ilike",
                    "notlike", "startswith", "endswith", "contains",
                ),
                arrayOf<Array<Annotation>?>(
                    null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null,
                ),
                null,
            )
            // Opens default.realm with all the persisted DTO types listed here. Under Realm's
            // schema rules, a model class left out of this set cannot be stored in or read from
            // this instance.
            8 -> {
                val schema = setOf(
                    UserProfileDbDto::class,
                    PassportDbDto::class,
                    PassportPersonDbDto::class,
                    PassportJuridicalDbDto::class,
                    PassportForeignDbDto::class,
                    ContactDbDto::class,
                    PhoneNumberDbDto::class,
                    EmailDbDto::class,
                    AccountDbDto::class,
                    ConnectionDbDto::class,
                    ConnectionTariffDbDto::class,
                    TariffIxlaVioDbDto::class,
                    ServiceDbDto::class,
                    ServiceDefinitionDbDto::class,
                    IxlaVioDbDto::class,
                    AddressDbDto::class,
                    CityDbDto::class,
                    LastEvreZaDbDto::class,
                    ChatMessageDbDto::class,
                    AnswerDbDto::class,
                    SentMessageDbDto::class,
                    UserSenderDbDto::class,
                    ChatAgentDbDto::class,
                )
                // Checks every class before anything is opened. A class without the companion that
                // the Realm compiler plugin adds therefore fails here, with a message naming it,
                // rather than later inside Realm.
                for (kclass in schema) {
                    if (findRealmCompanion(kclass) == null) {
                        throw IllegalArgumentException(
                            "Only subclasses of RealmObject and EmbeddedRealmObject are allowed in the schema. Found: " +
                                "${kclass.qualifiedName}. If ${kclass.qualifiedName}" +
                                " is a valid subclass: This class has not been modified by the Realm Compiler Plugin. Has the Realm Gradle Plugin been applied to the project with this model class?"
                        )
                    }
                }
                // Uses the platform's default files directory, the same one that id 14 uses.
                val directory = defaultRealmDirectory()
                val schemaVersion = AppComponent.realmSchemaVersion
                // Rejects a negative configured version before the database opens. Zero and any
                // positive value pass; for example, -1 throws with "Yours was: -1".
                if (schemaVersion < 0L) {
                    throw IllegalArgumentException(
                        "Realm schema version numbers must be 0 (zero) or higher. Yours was: $schemaVersion"
                    )
                }
                // A new context logger is created for each configuration.
                val extras = RealmExtras()
                // The dispatcher names are built from the file name, giving notifier-default.realm
                // and writer-default.realm. Id 14 builds identically named dispatchers for its own
                // instance.
                val notifierDispatcher = createDispatcher("notifier-" + "default.realm")
                val writerDispatcher = createDispatcher("writer-" + "default.realm")
                // The positional arguments must match RealmConfigurationImpl's constructor order
                // exactly. Directory, file name, schema, Long.MAX_VALUE, the two dispatchers and
                // the checked schema version come first. The remaining flags and nulls are passed
                // as fixed values.
                RealmInstance(
                    RealmConfig(
                        directory, "default.realm", schema, Long.MAX_VALUE,
                        notifierDispatcher, writerDispatcher, schemaVersion, null, true, null, null, false, null, false, null, extras,
                    )
                )
            }
            9 -> ObjectFactory(27)
            10 -> StatementMapper()
            11 -> CityMapper()
            // Takes AppComponent.cityMapper instead of building its own CityMapper. Id 11 is the
            // branch that builds a new CityMapper on each call.
            12 -> CityResponseMapper(AppComponent.cityMapper)
            // Wraps an attachment uploader in a reference holder. The uploader uses a history
            // client built with the argument 8, plus the result and statement mappers from
            // AppComponent.
            13 -> ReferenceHolder(
                AttachmentUploader(
                    ApiServiceImpl(AppComponent.apiClient(), 8),
                    AppComponent.resultMapper,
                    AppComponent.statementMapper,
                )
            )
            // Opens default.realm in the same directory as id 8, but with only CityDbDto in the
            // schema. The schema version is fixed at 0, so no configured version is read or
            // checked here.
            14 -> {
                val schema = setOf(CityDbDto::class)
                // Same plugin check as id 8, applied to the single class.
                for (kclass in schema) {
                    if (findRealmCompanion(kclass) == null) {
                        throw IllegalArgumentException(
                            "Only subclasses of RealmObject and EmbeddedRealmObject are allowed in the schema. Found: " +
                                "${kclass.qualifiedName}. If ${kclass.qualifiedName}" +
                                " is a valid subclass: This class has not been modified by the Realm Compiler Plugin. Has the Realm Gradle Plugin been applied to the project with this model class?"
                        )
                    }
                }
                val directory = defaultRealmDirectory()
                val extras = RealmExtras()
                val notifierDispatcher = createDispatcher("notifier-" + "default.realm")
                val writerDispatcher = createDispatcher("writer-" + "default.realm")
                // The argument order mirrors id 8. The differences are the one-class schema and
                // the literal 0L in the schema version position.
                RealmInstance(
                    RealmConfig(
                        directory, "default.realm", schema, Long.MAX_VALUE,
                        notifierDispatcher, writerDispatcher, 0L, null, true, null, null, false, null, false, null, extras,
                    )
                )
            }
            // The three storages are read first and then passed with prefsStorage first and
            // securityStorage second. The constructor order differs from the order in which they
            // are read.
            15 -> {
                val securityStorage = AppComponent.securityStorage
                val prefsStorage = AppComponent.prefsStorage
                val temporalStorage = AppComponent.temporalStorage
                AuthManager(prefsStorage, securityStorage, temporalStorage, AppComponent.networkClient)
            }
            // Builds the network client from AppComponent values, an HTTP exception handler that
            // wraps a platform handler, and two serializers modules.
            16 -> {
                val errorReporter = AppComponent.stringProvider
                val authManager = AppComponent.authManager
                // Both the outer handler and the inner platform handler take
                // AppComponent.stringProvider.
                val exceptionHandler = HttpExceptionHandler(
                    AppComponent.stringProvider,
                    PlatformHttpExceptionHandler(AppComponent.stringProvider),
                )
                val jsonConfig = AppComponent.errorReporter
                // Sets up polymorphic decoding for API payloads. A default deserializer is used
                // when the type discriminator names no registered subclass, so unknown types
                // decode into the matching Unknown DTO instead of failing.
                val apiModule = SerializersModule {
                    polymorphic(PassportApiDto::class) {
                        // The cast is needed because PassportUnknownApiDto's serializer is typed
                        // on its own class, while the default must be a serializer of
                        // PassportApiDto.
                        defaultDeserializer { PassportUnknownApiDto.Companion.serializer() as KSerializer<PassportApiDto> }
                    }
                    polymorphic(IxlaVioAttributesApiDto::class) {
                        defaultDeserializer { UnknownIxlaVioAttributesApiDto.Companion.serializer() }
                    }
                    // No default is given here, so a ServiceAttributesApiDto payload whose type is
                    // not registered fails to decode instead of falling back.
                    polymorphic(ServiceAttributesApiDto::class)
                    polymorphic(AttachmentContent::class) {
                        defaultDeserializer { UnknownAttachmentContent.Companion.serializer() }
                    }
                }
                // Kept as a separate module from the API one and passed to the client as its own
                // argument.
                val chatModule = SerializersModule {
                    polymorphic(MessageDataApiDto::class) {
                        defaultDeserializer { UnknownMessageDataApiDto.Companion.serializer() }
                    }
                    polymorphic(ChatEvent::class) {
                        // Any unrecognized ChatEvent type is decoded as a
                        // ChatMessageResponseAnswerApiDto.
                        defaultDeserializer { ChatMessageResponseAnswerApiDto.Companion.serializer() }
                    }
                }
                AuthNetworkClient(errorReporter, authManager, exceptionHandler, jsonConfig, apiModule, chatModule)
            }
            17 -> TariffMapper()
            // Depends on AppComponent.tariffMapper, the object that id 17 constructs when invoked
            // directly.
            18 -> ResultMapper(AppComponent.stringProvider, AppComponent.tariffMapper, AppComponent.errorReporter)
            19 -> PaginationMapper()
            20 -> PaginationResponseMapper()
            21 -> PhoneNumberMapper()
            // Takes AppComponent.phoneNumberMapper rather than a new PhoneNumberMapper from id 21.
            22 -> PhoneNumberService(AppComponent.phoneNumberMapper)
            23 -> TicketRequestMapper()
            // Builds a history client with the argument 9 and combines it with the result mapper
            // and StatementDependencies.createStatementMapper.
            24 -> TicketRemoteDataSource(
                ApiServiceImpl(AppComponent.apiClient(), 9),
                AppComponent.resultMapper,
                StatementDependencies.createStatementMapper,
            )
            // Wraps whatever StatementDependencies.createStatementRepo yields at call time.
            25 -> StatementRepoHolder(StatementDependencies.createStatementRepo)
            // Each i_2() creates a new java.lang.Object, so every slot here, including the three
            // given to CompositeScope, receives its own distinct instance.
            26 -> OfficeDependencies(
                i_2(),
                CompositeScope(i_2(), i_2(), i_2()),
                i_2(),
                i_2(),
                i_2(),
                i_2(),
                i_2(),
            )
            // Reads OfficeModule.officeDependencies rather than using one built in this branch.
            27 -> EditorDocumentMapper(OfficeModule.officeDependencies)
            // Declares no class annotations. The concrete EditorBlockDto subclass is resolved at
            // runtime from the serializers module of the format that uses this serializer.
            28 -> PolymorphicSerializer(EditorBlockDto::class, emptyArray())
            else -> EJUnknownDto.INSTANCE.serializer()
        }
    }
}
