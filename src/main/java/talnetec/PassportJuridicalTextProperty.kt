/*
 * Provides a mutable property reference to the String text field of PassportJuridicalDbDto, read
 * and written through the shared instance in the companion object.
 */
package talnetec

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.userProfile.db.dto.passport.PassportJuridicalDbDto

class PassportJuridicalTextProperty(
	clazz: Class<*>,
	name: String,
	signature: String,
	flags: Int,
): MutablePropertyReference1Impl(clazz, name, signature, flags) {
	public companion object {
		@JvmField
		public val instance: PassportJuridicalTextProperty = PassportJuridicalTextProperty(PassportJuridicalDbDto::class.java, "text", "getText()Ljava/lang/String;", 0)
	}

	public override fun get(receiver: Any?): Any? {
		val passportJuridicalDbDto: PassportJuridicalDbDto = receiver as PassportJuridicalDbDto
		return passportJuridicalDbDto.text
	}

	/**
	 * Both casts are to non-null types, so a wrong receiver or a null value throws before the
	 * field is touched.
	 */
	public override fun set(receiver: Any?, `value`: Any?) {
		val passportJuridicalDbDto: PassportJuridicalDbDto = receiver as PassportJuridicalDbDto
		passportJuridicalDbDto.text = `value` as String
	}
}
