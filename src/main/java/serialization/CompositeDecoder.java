package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;


import kotlinx.serialization.modules.SerializersModule;


/**
 * Declares element-by-element reading of a structured value. Each decode...Element method reads
 * the element at the given index of a SerialDescriptor, and endStructure closes the structure.
 * Byte, char, short and inline elements take a PrimitiveArrayDescriptor, while the boolean, int,
 * long, float, double and string readers accept any SerialDescriptor.
 */
public interface CompositeDecoder {
   Object F(SerialDescriptor descriptor, int index, kotlinx.serialization.KSerializer serializer, Object previousValue);

   boolean decodeBooleanElement(SerialDescriptor descriptor, int index);

   double decodeDoubleElement(SerialDescriptor descriptor, int index);

   /**
    * Gives the serializer module that serializers can consult while decoding elements.
    */
   SerializersModule getSerializersModule();

   Object k(SerialDescriptor descriptor, int index, kotlinx.serialization.DeserializationStrategy deserializer, Object previousValue);

   byte decodeByteElement(kotlinx.serialization.internal.PrimitiveArrayDescriptor descriptor, int index);

   char decodeCharElement(kotlinx.serialization.internal.PrimitiveArrayDescriptor descriptor, int index);

   int decodeIntElement(SerialDescriptor descriptor, int index);

   float decodeFloatElement(SerialDescriptor descriptor, int index);

   short decodeShortElement(kotlinx.serialization.internal.PrimitiveArrayDescriptor descriptor, int index);

   String decodeStringElement(SerialDescriptor descriptor, int index);

   long decodeLongElement(SerialDescriptor descriptor, int index);

   void x();

   /**
    * Closes a structure opened by Decoder.beginStructure, using that structure's descriptor.
    */
   void endStructure(SerialDescriptor descriptor);

   Decoder decodeInlineElement(kotlinx.serialization.internal.PrimitiveArrayDescriptor descriptor, int index);

   int j(SerialDescriptor descriptor);
}
