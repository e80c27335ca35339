package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;



/**
 * Declares element-by-element writing of a structured value. Each encode...Element method writes a
 * value at an index of a SerialDescriptor, and endStructure closes the structure. Byte, char,
 * short and inline elements take a PrimitiveArrayDescriptor.
 */
public interface CompositeEncoder {
   void encodeCharElement(kotlinx.serialization.internal.PrimitiveArrayDescriptor descriptor, int index, char value);

   Encoder encodeInlineElement(kotlinx.serialization.internal.PrimitiveArrayDescriptor descriptor, int index);

   void k(SerialDescriptor descriptor, int index, kotlinx.serialization.KSerializer serializer, Object value);

   boolean G(SerialDescriptor descriptor);

   void encodeByteElement(kotlinx.serialization.internal.PrimitiveArrayDescriptor descriptor, int index, byte value);

   void encodeLongElement(SerialDescriptor descriptor, int index, long value);

   void encodeDoubleElement(SerialDescriptor descriptor, int index, double value);

   /**
    * Unlike most methods here, this one takes the index first and the descriptor last, so
    * arguments must be placed with care.
    */
   void encodeStringElement(int index, String value, SerialDescriptor descriptor);

   void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value);

   void encodeFloatElement(SerialDescriptor descriptor, int index, float value);

   void o(SerialDescriptor descriptor, int index, kotlinx.serialization.KSerializer serializer, Object value);

   void encodeShortElement(kotlinx.serialization.internal.PrimitiveArrayDescriptor descriptor, int index, short value);

   /**
    * This one also takes the index first and the descriptor last, in the same order as
    * encodeStringElement.
    */
   void encodeIntElement(int index, int value, SerialDescriptor descriptor);

   void endStructure(SerialDescriptor descriptor);
}
