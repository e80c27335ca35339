/*
 * Builds the profile module's repositories, use cases and a passport serializer, choosing what to
 * construct from the index given at creation. Every invoke call constructs new objects; sharing
 * comes from ProfileServices and ServiceLocator, which wrap each index in a lazy property and cast
 * the Any result back. Most branches read those lazy properties, so building one object resolves
 * its dependencies first. For example, the first read of ProfileServices.deleteEmailUseCase runs
 * index 3, which reads userProfileRepo (index 2 builds the repository) and
 * observeCurrentUserProfileUseCase (index 6 reuses that repository).
 */
package app.profile.di

import app.chat.ChatHistoryClient
import chatdb.ChatMessageQueries
import mapper.ContactMapper
import serializers.AppComponent
import errors.ErrorHandlers
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.coroutines.Dispatchers
import app.passport.dto.PassportApiDto
import app.passport.dto.PassportForeignApiDto
import app.passport.dto.PassportForeignApiDtoSerializer
import app.passport.dto.PassportJuridicalApiDto
import app.passport.dto.PassportJuridicalApiDtoSerializer
import app.passport.dto.PassportPersonApiDto
import app.passport.dto.PassportPersonApiDtoSerializer
import app.passport.dto.PassportUnknownApiDto
import app.passport.dto.PassportUnknownApiDtoSerializer
import profiledata.ProfileChatRepository
import app.profile.ProfileRepository
import profileusecase.AddEmailUseCase
import profileusecase.AddPhoneNumberUseCase
import profileusecase.ChangeEmailUseCase
import profileusecase.ConfirmAddEmailUseCase
import profileusecase.DeleteEmailUseCase
import profileusecase.DeleteUserAvatarUseCase
import app.profile2.ProfileFlowProvider as GetCurrentUserProfileUseCase
import app.profile2.ObserveCurrentUserProfileUseCase
import profileusecase.RequestChangeEmailUseCase
import profileusecase.SetPhoneNumberAsMainUseCase
import profileusecase.UpdatePassportPersonUseCase
import profileusecase.UpdatePhoneNumberUseCase
import profileusecase.UploadUserAvatarUseCase
import app.scope.CompositeScope

/** Creates one of the profile module's dependencies, chosen by [index]. */
class  ServiceFactory(
    private val index: Int
) : () -> Any {

    /**
     * The opt-in is required to call the SealedClassSerializer constructor in the fallback branch.
     * Any index outside 0 to 14, negative ones included, reaches that branch and gets a serializer
     * for PassportApiDto. Its subclass array and serializer array are matched by position, so both
     * must keep the same order.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any = when (index) {

        // Feeds ServiceLocator.passportRepo. The error handlers get Dispatchers.Default for both
        // monitor and default work and Dispatchers.Main for main, while the repository itself gets
        // Dispatchers.IO.
        0 -> AppComponent.run {
            ProfileChatRepository(
                resultMapper = resultMapper(),
                api = ChatHistoryClient(apiClient(), 18),
                errorHandlers = ErrorHandlers(
                    errorReporter = AppComponent.errorReporter(),
                    monitorDispatcher = Dispatchers.Default,
                    defaultDispatcher = Dispatchers.Default,
                    mainDispatcher = Dispatchers.Main
                ),
                ioDispatcher = Dispatchers.IO
            )
        }

        // Reading passportRepo triggers index 0, and reading getCurrentUserProfileUseCase triggers
        // index 7, which in turn needs indexes 2 and 6. All of these are reached through their
        // lazies, not built here.
        1 -> ServiceLocator.run {
            UpdatePassportPersonUseCase(
                passportRepo = passportRepo,
                profileUseCase = ProfileServices.getCurrentUserProfileUseCase
            )
        }

        // Feeds ProfileServices.userProfileRepo, which every branch from 3 to 14 needs, directly
        // or through observeCurrentUserProfileUseCase. It reads only AppComponent and never
        // ProfileServices, so it can be built first without recursing into other lazies. Each
        // mapper argument is a separate ContactMapper with its own phoneNumberMapper() call.
        2 -> AppComponent.run {
            ProfileRepository(
                api = ChatHistoryClient(apiClient(), 19),
                database = ChatMessageQueries(networkClient(), 3),
                analytics = AppComponent.errorReporter(),
                credentialProvider = authManager(),
                resources = AppComponent.resourceProvider(),
                ktorResponseMapper = resultMapper(),
                profileMapper = CompositeScope(
                    profilemapping.DtoMapper(),
                    ContactMapper(phoneNumberMapper(), 2),
                    Any()
                ),
                phoneRequestMapper = ContactMapper(phoneNumberMapper(), 4),
                addPhoneMapper = ContactMapper(phoneNumberMapper(), 3),
                emailChangeHints = Any(),
                avatarHints = Any(),
                profileHints = Any(),
                emailHints = Any(),
                mainPhoneMapper = ContactMapper(phoneNumberMapper(), 1)
            )
        }

        3 -> ProfileServices.run {
            DeleteEmailUseCase(
                userProfileRepo = userProfileRepo,
                profileManager = observeCurrentUserProfileUseCase
            )
        }

        4 -> ProfileServices.run {
            AddEmailUseCase(
                profileFlowRepository = userProfileRepo,
                profileCache = observeCurrentUserProfileUseCase
            )
        }

        5 -> ProfileServices.run {
            ConfirmAddEmailUseCase(
                userProfileRepo = userProfileRepo,
                profileManager = observeCurrentUserProfileUseCase
            )
        }

        // Takes only the repository. Because of that, every branch that reads
        // observeCurrentUserProfileUseCase also forces index 2 if it has not run yet.
        6 -> ProfileServices.run {
            ObserveCurrentUserProfileUseCase(
                userProfileRepo
            )
        }

        // Receives the same repository and observer instances the other use cases get, since both
        // come from SYNCHRONIZED lazies.
        7 -> ProfileServices.run {
            GetCurrentUserProfileUseCase(
                AppComponent.errorReporter(),
                userProfileRepo,
                observeCurrentUserProfileUseCase
            )
        }

        // Indexes 8, 9 and 10 receive only the observer, not the repository.
        8 -> ProfileServices.run {
            UpdatePhoneNumberUseCase(
                profileManager = observeCurrentUserProfileUseCase
            )
        }

        9 -> ProfileServices.run {
            AddPhoneNumberUseCase(
                profileManager = observeCurrentUserProfileUseCase
            )
        }

        10 -> ProfileServices.run {
            SetPhoneNumberAsMainUseCase(
                profileManager = observeCurrentUserProfileUseCase
            )
        }

        11 -> ProfileServices.run {
            UploadUserAvatarUseCase(
                userProfileRepo = userProfileRepo,
                profileManager = observeCurrentUserProfileUseCase
            )
        }

        12 -> ProfileServices.run {
            DeleteUserAvatarUseCase(
                userProfileRepo = userProfileRepo,
                profileManager = observeCurrentUserProfileUseCase
            )
        }

        // Takes the repository alone, so building it never triggers index 6.
        13 -> ProfileServices.run {
            RequestChangeEmailUseCase(
                profileRepository = userProfileRepo
            )
        }

        14 -> ProfileServices.run {
            ChangeEmailUseCase(
                userProfileRepo = userProfileRepo,
                profileManager = observeCurrentUserProfileUseCase
            )
        }

        else -> SealedClassSerializer(
            "ru.telvotia.esys.shared.user.profile.net.dto.passport.PassportApiDto",
            PassportApiDto::class,
            arrayOf(
                PassportForeignApiDto::class,
                PassportJuridicalApiDto::class,
                PassportPersonApiDto::class,
                PassportUnknownApiDto::class
            ),
            arrayOf<kotlinx.serialization.KSerializer<*>>(
                PassportForeignApiDto.Companion.serializer(),
                PassportJuridicalApiDto.Companion.serializer(),
                PassportPersonApiDto.Companion.serializer(),
                PassportUnknownApiDto.Companion.serializer()
            ) as Array<kotlinx.serialization.KSerializer<out PassportApiDto>>
        )
    }
}
