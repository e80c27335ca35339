/*
 * Provides a mutable property reference to the departmentCode field of PassportPersonDbDto, so the
 * field can be read or written given only a receiver of that type.
 */
package talnetec

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.userProfile.db.dto.passport.PassportPersonDbDto

class PassportPersonDepartmentCodeProperty(
	clazz: Class<*>,
	name: String,
	signature: String,
	flags: Int,
): MutablePropertyReference1Impl(clazz, name, signature, flags) {
	public companion object {
		@JvmField
		public val instance: PassportPersonDepartmentCodeProperty = PassportPersonDepartmentCodeProperty(PassportPersonDbDto::class.java, "departmentCode", "getDepartmentCode()Ljava/lang/String;", 0)
	}

	public override fun get(receiver: Any?): Any? {
		val passportPersonDbDto: PassportPersonDbDto = receiver as PassportPersonDbDto
		return passportPersonDbDto.departmentCode
	}

	/**
	 * The value must be a non-null String; anything else, including null, fails the cast and
	 * leaves the field unchanged.
	 */
	public override fun set(receiver: Any?, `value`: Any?) {
		val passportPersonDbDto: PassportPersonDbDto = receiver as PassportPersonDbDto
		passportPersonDbDto.departmentCode = `value` as String
	}
}
