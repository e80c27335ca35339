/*
 * Provides a mutable property reference to the person field of PassportDbDto. Its
 * PassportPersonDbDto value is the receiver type of the person field references in this package.
 */
package talnetec

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.userProfile.db.dto.passport.PassportDbDto
import ru.telvotia.esys.shared.userProfile.db.dto.passport.PassportPersonDbDto

class PassportPersonProperty(
	clazz: Class<*>,
	name: String,
	signature: String,
	flags: Int,
): MutablePropertyReference1Impl(clazz, name, signature, flags) {
	public companion object {
		@JvmField
		public val instance: PassportPersonProperty = PassportPersonProperty(PassportDbDto::class.java, "person", "getPerson()Lru/telvotia/esys/shared/userProfile/db/dto/passport/PassportPersonDbDto;", 0)
	}

	public override fun get(receiver: Any?): Any? {
		val passportDbDto: PassportDbDto = receiver as PassportDbDto
		return passportDbDto.person
	}

	/**
	 * A null value fails the non-null cast and throws.
	 */
	public override fun set(receiver: Any?, `value`: Any?) {
		val passportDbDto: PassportDbDto = receiver as PassportDbDto
		passportDbDto.person = `value` as PassportPersonDbDto
	}
}
