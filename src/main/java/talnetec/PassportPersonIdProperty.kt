/*
 * Provides a mutable property reference to the nullable Long id field of PassportPersonDbDto, as
 * the getter signature with a boxed Long shows.
 */
package talnetec

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.userProfile.db.dto.passport.PassportPersonDbDto

class PassportPersonIdProperty(
	clazz: Class<*>,
	name: String,
	signature: String,
	flags: Int,
): MutablePropertyReference1Impl(clazz, name, signature, flags) {
	public companion object {
		@JvmField
		public val instance: PassportPersonIdProperty = PassportPersonIdProperty(PassportPersonDbDto::class.java, "id", "getId()Ljava/lang/Long;", 0)
	}

	public override fun get(receiver: Any?): Any? {
		val passportPersonDbDto: PassportPersonDbDto = receiver as PassportPersonDbDto
		return passportPersonDbDto.id
	}

	/**
	 * Unlike the String setters, this cast accepts null, so the id can be cleared; other types
	 * still throw.
	 */
	public override fun set(receiver: Any?, `value`: Any?) {
		val passportPersonDbDto: PassportPersonDbDto = receiver as PassportPersonDbDto
		passportPersonDbDto.id = `value` as Long?
	}
}
