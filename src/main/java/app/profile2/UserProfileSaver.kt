/*
 * Supplies the three hooks of a ResultSink for the user profile: createCall loads it through the
 * repository, saveCallResult stores a loaded profile, and loadFromDb reads the cached copy. Saving
 * first publishes the profile into the shared profileState, then copies it field by field into a
 * UserProfileDbDto, including passport, contacts, emails and main phone, and writes that in one
 * Realm transaction.
 */
package app.profile2

import app.logging.ErrorReporter
import app.profile.ProfileRepository
import data.flow.ResultSink
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.toRealmList as toDbList
import profile.model.Passport
import profile.model.PassportUnknown
import app.profile.contactMapper
import profile.model.PassportForeign
import profile.model.PassportJuridical
import profile.model.PassportPerson
import profile.model.PassportType
import profile.model.UserProfile
import ru.telvotia.esys.shared.userProfile.db.dto.EmailDbDto
import ru.telvotia.esys.shared.userProfile.db.dto.UserProfileDbDto
import ru.telvotia.esys.shared.userProfile.db.dto.passport.PassportDbDto
import ru.telvotia.esys.shared.userProfile.db.dto.passport.PassportForeignDbDto
import ru.telvotia.esys.shared.userProfile.db.dto.passport.PassportJuridicalDbDto
import ru.telvotia.esys.shared.userProfile.db.dto.passport.PassportPersonDbDto

class UserProfileSaver(
    errorReporter: ErrorReporter,
    private val owner: ProfileFlowProvider
) : ResultSink<UserProfile>(errorReporter) {

    override suspend fun createCall() = (owner.userProfileRepo as ProfileRepository).loadProfile()

    override suspend fun saveCallResult(item: UserProfile) {
        // Published before the database write, so observers get the profile even if mapping or the
        // write below throws.
        owner.observeCurrentUserProfileUseCase.profileState.value = item
        val repo = owner.userProfileRepo as ProfileRepository
        // The repository's contact mapper converts contacts and the main phone; passport and
        // emails are mapped inline below.
        val mapper = repo.profileMapper

        // Map the domain profile into its database form.
        val profileDto = UserProfileDbDto()
        profileDto.id = item.id
        profileDto.userId = item.userId
        profileDto.createDate = item.createDate
        profileDto.isJuridical = item.isJuridical
        profileDto.name = item.name
        val passport = item.passport
        val passportDto: PassportDbDto?
        if (passport != null && passport !is PassportUnknown) {
            passportDto = PassportDbDto()
            // Kind comes from the extension at the end: PassportJuridical maps to JURIDICAL,
            // PassportForeign to FOREIGN and every other passport to PERSON, and the enum name,
            // such as "PERSON", is what gets stored.
            val type = passport.type
            passportDto.type = type.name
            when (type) {
                PassportType.PERSON -> {
                    // Any passport outside the juridical and foreign kinds reaches this branch, so
                    // this cast throws ClassCastException unless it is a PassportPerson.
                    val person = passport as PassportPerson
                    val personDto = PassportPersonDbDto()
                    personDto.series = person.series
                    personDto.number = person.number
                    personDto.department = person.department
                    personDto.issuanceDate = person.issuanceDate
                    personDto.departmentCode = person.departmentCode
                    personDto.id = person.id
                    personDto.userId = person.userId
                    // A null text is stored as an empty string, as in the juridical and foreign
                    // branches.
                    personDto.text = person.text.orEmpty()
                    passportDto.person = personDto
                }
                PassportType.JURIDICAL -> {
                    val juridical = passport as PassportJuridical
                    val juridicalDto = PassportJuridicalDbDto()
                    juridicalDto.text = juridical.text.orEmpty()
                    passportDto.juridical = juridicalDto
                }
                PassportType.FOREIGN -> {
                    val foreign = passport as PassportForeign
                    val foreignDto = PassportForeignDbDto()
                    foreignDto.text = foreign.text.orEmpty()
                    passportDto.foreign = foreignDto
                }
            }
        } else {
            passportDto = null
        }
        profileDto.passport = passportDto
        profileDto.birthday = item.birthday
        // toDbList is Realm's toRealmList; an empty contact list gives an empty RealmList.
        profileDto.contacts = item.contacts.map { mapper.contactMapper.toDbDto(it) }.toDbList()
        profileDto.emails = item.emails.map { email ->
            val emailDto = EmailDbDto()
            emailDto.id = email.id
            emailDto.email = email.email
            emailDto.userId = email.userId
            emailDto.forMailing = email.forMailing
            emailDto
        }.toDbList()
        val mainContact = item.mainPhone
        // No main phone leaves the stored mainPhone null.
        profileDto.mainPhone = if (mainContact != null) mapper.contactMapper.toDbDto(mainContact) else null
        profileDto.avatar = item.avatar

        // UpdatePolicy.ALL makes copyToRealm update an object already stored under the same
        // primary key instead of throwing.
        repo.database.realm.write { copyToRealm(profileDto, UpdatePolicy.ALL) }
    }

    /**
     * Reads the cached profile through the repository; this class only writes it.
     */
    override fun loadFromDb() = (owner.userProfileRepo as ProfileRepository).readCachedProfile()
}

/** The kind a passport is stored under; saveCallResult stores no passport of an unknown kind. */
private val Passport.type get() = when (this) {
    is PassportJuridical -> PassportType.JURIDICAL
    is PassportForeign -> PassportType.FOREIGN
    else -> PassportType.PERSON
}
