/*
 * Provides a mutable property reference to the juridical field of PassportDbDto, with get and set
 * casting the receiver and accessing that field directly.
 */
package talnetec

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.userProfile.db.dto.passport.PassportDbDto
import ru.telvotia.esys.shared.userProfile.db.dto.passport.PassportJuridicalDbDto

class PassportJuridicalProperty(
	clazz: Class<*>,
	name: String,
	signature: String,
	flags: Int,
): MutablePropertyReference1Impl(clazz, name, signature, flags) {
	/**
	 * One shared instance is created with the owner class, the property name and the JVM getter
	 * signature.
	 */
	public companion object {
		@JvmField
		public val instance: PassportJuridicalProperty = PassportJuridicalProperty(PassportDbDto::class.java, "juridical", "getJuridical()Lru/telvotia/esys/shared/userProfile/db/dto/passport/PassportJuridicalDbDto;", 0)
	}

	public override fun get(receiver: Any?): Any? {
		val passportDbDto: PassportDbDto = receiver as PassportDbDto
		return passportDbDto.juridical
	}

	/**
	 * A null value fails the non-null cast.
	 */
	public override fun set(receiver: Any?, `value`: Any?) {
		val passportDbDto: PassportDbDto = receiver as PassportDbDto
		passportDbDto.juridical = `value` as PassportJuridicalDbDto
	}
}
