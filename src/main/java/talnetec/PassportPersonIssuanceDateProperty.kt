/*
 * Provides a mutable property reference to the issuanceDate field of PassportPersonDbDto, which
 * holds a nullable Long according to the registered getter signature.
 */
package talnetec

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.userProfile.db.dto.passport.PassportPersonDbDto

class PassportPersonIssuanceDateProperty(
	clazz: Class<*>,
	name: String,
	signature: String,
	flags: Int,
): MutablePropertyReference1Impl(clazz, name, signature, flags) {
	public companion object {
		@JvmField
		public val instance: PassportPersonIssuanceDateProperty = PassportPersonIssuanceDateProperty(PassportPersonDbDto::class.java, "issuanceDate", "getIssuanceDate()Ljava/lang/Long;", 0)
	}

	public override fun get(receiver: Any?): Any? {
		val passportPersonDbDto: PassportPersonDbDto = receiver as PassportPersonDbDto
		return passportPersonDbDto.issuanceDate
	}

	/**
	 * Null is accepted and stored; a non-Long value, even another Number such as an Int, fails the
	 * cast.
	 */
	public override fun set(receiver: Any?, `value`: Any?) {
		val passportPersonDbDto: PassportPersonDbDto = receiver as PassportPersonDbDto
		passportPersonDbDto.issuanceDate = `value` as Long?
	}
}
