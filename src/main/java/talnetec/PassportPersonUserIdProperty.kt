/*
 * Provides a mutable property reference to the userId field of PassportPersonDbDto, a primitive
 * long, as the getter signature ending in J shows.
 */
package talnetec

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.userProfile.db.dto.passport.PassportPersonDbDto

class PassportPersonUserIdProperty(
	clazz: Class<*>,
	name: String,
	signature: String,
	flags: Int,
): MutablePropertyReference1Impl(clazz, name, signature, flags) {
	public companion object {
		@JvmField
		public val instance: PassportPersonUserIdProperty = PassportPersonUserIdProperty(PassportPersonDbDto::class.java, "userId", "getUserId()J", 0)
	}

	public override fun get(receiver: Any?): Any? {
		val passportPersonDbDto: PassportPersonDbDto = receiver as PassportPersonDbDto
		return passportPersonDbDto.userId
	}

	/**
	 * Any Number is accepted and converted, so an Int 42 is stored as 42L; null or a non-number
	 * throws.
	 */
	public override fun set(receiver: Any?, `value`: Any?) {
		val passportPersonDbDto: PassportPersonDbDto = receiver as PassportPersonDbDto
		passportPersonDbDto.userId = (`value` as Number).toLong()
	}
}
