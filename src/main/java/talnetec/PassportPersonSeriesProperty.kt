/*
 * Provides a mutable property reference to the String series field of PassportPersonDbDto,
 * available through the single companion instance.
 */
package talnetec

import kotlin.jvm.internal.MutablePropertyReference1Impl
import ru.telvotia.esys.shared.userProfile.db.dto.passport.PassportPersonDbDto

class PassportPersonSeriesProperty(
	clazz: Class<*>,
	name: String,
	signature: String,
	flags: Int,
): MutablePropertyReference1Impl(clazz, name, signature, flags) {
	public companion object {
		@JvmField
		public val instance: PassportPersonSeriesProperty = PassportPersonSeriesProperty(PassportPersonDbDto::class.java, "series", "getSeries()Ljava/lang/String;", 0)
	}

	public override fun get(receiver: Any?): Any? {
		val passportPersonDbDto: PassportPersonDbDto = receiver as PassportPersonDbDto
		return passportPersonDbDto.series
	}

	/**
	 * The receiver must be a PassportPersonDbDto and the value a non-null String; if either cast
	 * fails, it throws before the field changes.
	 */
	public override fun set(receiver: Any?, `value`: Any?) {
		val passportPersonDbDto: PassportPersonDbDto = receiver as PassportPersonDbDto
		passportPersonDbDto.series = `value` as String
	}
}
