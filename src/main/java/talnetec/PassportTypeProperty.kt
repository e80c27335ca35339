/*
 * Provides a mutable property reference to the type field of PassportDbDto, a String by its getter
 * signature, through one shared companion instance.
 */
package talnetec

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.userProfile.db.dto.passport.PassportDbDto

class PassportTypeProperty(
	clazz: Class<*>,
	name: String,
	signature: String,
	flags: Int,
): MutablePropertyReference1Impl(clazz, name, signature, flags) {
	public companion object {
		@JvmField
		public val instance: PassportTypeProperty = PassportTypeProperty(PassportDbDto::class.java, "type", "getType()Ljava/lang/String;", 0)
	}

	public override fun get(receiver: Any?): Any? {
		val passportDbDto: PassportDbDto = receiver as PassportDbDto
		return passportDbDto.type
	}

	/**
	 * A null or non-String value fails the cast and throws.
	 */
	public override fun set(receiver: Any?, `value`: Any?) {
		val passportDbDto: PassportDbDto = receiver as PassportDbDto
		passportDbDto.type = `value` as String
	}
}
