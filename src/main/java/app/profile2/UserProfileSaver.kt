package app.profile2

import app.logging.ErrorReporter
import app.profile.ProfileRepository
import data.flow.ResultSink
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

/**
 * Fills in the ResultSink hooks. createCall calls addEmail, saveCallResult stores the result, and
 * loadFromDb observes the stored profile.
 */
class UserProfileSaver(
    errorReporter: ErrorReporter,
    private val owner: ProfileFlowProvider
) : ResultSink<UserProfile>(errorReporter) {

    override suspend fun createCall() = (owner.api as ProfileRepository).addEmail()

    override suspend fun saveCallResult(item: UserProfile) {
        // The holder is set before the database write. If the write throws, the holder already has
        // the new profile.
        owner.profileHolder.profile.value = item
        val repo = owner.api as ProfileRepository
        val mapper = repo.profileMapper

        // Map the domain profile into its database form.
        val profileDto = UserProfileDbDto()
        profileDto.id = item.id
        profileDto.userName = item.userName
        profileDto.displayName = item.displayName
        profileDto.lastName = item.lastName
        profileDto.middleName = item.middleName
        val passport = item.passport
        val passportDto: PassportDbDto?
        if (passport != null) {
            passportDto = PassportDbDto()
            // type.name stores the passport kind as text. Exactly one of person, juridical or
            // foreign is filled, chosen by type.
            val type = passport.type
            passportDto.type = type.name
            when (type) {
                PassportType.PERSON -> {
                    // Each branch casts by type, so a passport whose class disagrees with its type
                    // throws here.
                    val person = passport as PassportPerson
                    val personDto = PassportPersonDbDto()
                    personDto.series = person.series
                    personDto.number = person.number
                    personDto.issuedBy = person.issuedBy
                    personDto.issueDate = person.issueDate
                    personDto.departmentCode = person.departmentCode
                    personDto.birthDate = person.birthDate
                    personDto.birthPlace = person.birthPlace
                    personDto.registrationAddress = person.registrationAddress
                    passportDto.person = personDto
                }
                PassportType.JURIDICAL -> {
                    val juridical = passport as PassportJuridical
                    val juridicalDto = PassportJuridicalDbDto()
                    juridicalDto.companyName = juridical.companyName
                    passportDto.juridical = juridicalDto
                }
                PassportType.FOREIGN -> {
                    val foreign = passport as PassportForeign
                    val foreignDto = PassportForeignDbDto()
                    foreignDto.documentNumber = foreign.documentNumber
                    passportDto.foreign = foreignDto
                }
            }
        } else {
            // A profile without a passport stores a null passport record.
            passportDto = null
        }
        profileDto.passport = passportDto
        profileDto.birthDate = item.birthDate
        // mainContact below goes through the same contactMapper, so both are stored in the same
        // form.
        profileDto.contacts = item.contacts.map { mapper.contactMapper.map(it) }.toDbList()
        // Emails are copied field by field. An empty list stores an empty database list.
        profileDto.emails = item.emails.map { email ->
            val emailDto = EmailDbDto()
            emailDto.id = email.id
            emailDto.address = email.address
            emailDto.isConfirmed = email.isConfirmed
            emailDto.isMain = email.isMain
            emailDto
        }.toDbList()
        val mainContact = item.mainContact
        profileDto.mainContact = if (mainContact != null) mapper.contactMapper.map(mainContact) else null
        profileDto.address = item.address

        // The save runs only after every field of profileDto has been set.
        repo.database.storage.write { save(profileDto) }
    }

    /**
     * Stored data is read back through observeProfile, not from the in-memory holder.
     */
    override fun loadFromDb() = (owner.api as ProfileRepository).observeProfile()
}
