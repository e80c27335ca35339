/*
 * Provides a mutable property reference to the text field of PassportForeignDbDto; the name and
 * JVM getter signature handed to the base class identify that String property.
 */
package talnetec

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.userProfile.db.dto.passport.PassportForeignDbDto

class PassportForeignTextProperty(
	clazz: Class<*>,
	name: String,
	signature: String,
	flags: Int,
): MutablePropertyReference1Impl(clazz, name, signature, flags) {
	public companion object {
		@JvmField
		public val instance: PassportForeignTextProperty = PassportForeignTextProperty(PassportForeignDbDto::class.java, "text", "getText()Ljava/lang/String;", 0)
	}

	public override fun get(receiver: Any?): Any? {
		val passportForeignDbDto: PassportForeignDbDto = receiver as PassportForeignDbDto
		return passportForeignDbDto.text
	}

	/**
	 * A receiver that is not a PassportForeignDbDto, or a null or non-String value, fails its
	 * cast.
	 */
	public override fun set(receiver: Any?, `value`: Any?) {
		val passportForeignDbDto: PassportForeignDbDto = receiver as PassportForeignDbDto
		passportForeignDbDto.text = `value` as String
	}
}
