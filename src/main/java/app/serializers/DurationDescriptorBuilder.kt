/*
 * Adds one required element to a class serial descriptor, chosen by kind: 0 adds a days Int, 1
 * adds a months Int, and any other value, such as 2 or 7, adds a nanoseconds Long; the three
 * shared instances cover these cases.
 */
package app.serializers

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class DurationDescriptorBuilder(val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {

    companion object {
        val DAYS = DurationDescriptorBuilder(0)
        val MONTHS = DurationDescriptorBuilder(1)
        val NANOSECONDS = DurationDescriptorBuilder(2)
    }

    fun describe(builder: ClassSerialDescriptorBuilder) {
        builder.run {
            val argsEmpty = emptyList<Annotation>()

            when (kind) {
                0X00000000 -> {
                    element("days", Int.serializer().descriptor, argsEmpty, false)
                }

                0X00000001 -> {
                    element("months", Int.serializer().descriptor, argsEmpty, false)
                }

                else -> {
                    element("nanoseconds", Long.serializer().descriptor, argsEmpty, false)
                }
            }
        }
    }

    /**
     * Implementing the function type lets an instance be passed wherever a descriptor-building
     * lambda is expected.
     */
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        return describe(builder)
    }
}
