/*
 * Provides a mutable property reference to the number field of PassportPersonDbDto, stored as a
 * String according to the registered getter signature.
 */
package talnetec

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.userProfile.db.dto.passport.PassportPersonDbDto

class PassportPersonNumberProperty(
	clazz: Class<*>,
	name: String,
	signature: String,
	flags: Int,
): MutablePropertyReference1Impl(clazz, name, signature, flags) {
	public companion object {
		@JvmField
		public val instance: PassportPersonNumberProperty = PassportPersonNumberProperty(PassportPersonDbDto::class.java, "number", "getNumber()Ljava/lang/String;", 0)
	}

	public override fun get(receiver: Any?): Any? {
		val passportPersonDbDto: PassportPersonDbDto = receiver as PassportPersonDbDto
		return passportPersonDbDto.number
	}

	/**
	 * A null or non-String value fails the cast before assignment, so the field keeps its old
	 * value.
	 */
	public override fun set(receiver: Any?, `value`: Any?) {
		val passportPersonDbDto: PassportPersonDbDto = receiver as PassportPersonDbDto
		passportPersonDbDto.number = `value` as String
	}
}
