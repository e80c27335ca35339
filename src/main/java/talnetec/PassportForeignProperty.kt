/*
 * Provides a mutable property reference to the foreign field of PassportDbDto, so code can read
 * and write it through the single shared instance; get and set just cast the receiver and access
 * the field.
 */
package talnetec

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.userProfile.db.dto.passport.PassportDbDto
import ru.telvotia.esys.shared.userProfile.db.dto.passport.PassportForeignDbDto

class PassportForeignProperty(
	clazz: Class<*>,
	name: String,
	signature: String,
	flags: Int,
): MutablePropertyReference1Impl(clazz, name, signature, flags) {
	public companion object {
		@JvmField
		public val instance: PassportForeignProperty = PassportForeignProperty(PassportDbDto::class.java, "foreign", "getForeign()Lru/telvotia/esys/shared/userProfile/db/dto/passport/PassportForeignDbDto;", 0)
	}

	public override fun get(receiver: Any?): Any? {
		val passportDbDto: PassportDbDto = receiver as PassportDbDto
		return passportDbDto.foreign
	}

	/**
	 * The value cast is to a non-null type, so passing null throws.
	 */
	public override fun set(receiver: Any?, `value`: Any?) {
		val passportDbDto: PassportDbDto = receiver as PassportDbDto
		passportDbDto.foreign = `value` as PassportForeignDbDto
	}
}
