package serialization;

import li.SerialDescriptor;

import ki.a_2;
import ki.b_2;

import kotlinx.serialization.modules.SerializersModule;

import ni.k1_2;

/**
 * Reads the elements of one structure opened by Decoder.beginStructure. Each index is the
 * element's position in the given descriptor, and endStructure closes the structure after its last
 * element.
 */
public interface CompositeDecoder {
   Object F(SerialDescriptor descriptor, int index, b_2 serializer, Object previousValue);

   boolean decodeBooleanElement(SerialDescriptor descriptor, int index);

   double decodeDoubleElement(SerialDescriptor descriptor, int index);

   SerializersModule getSerializersModule();

   Object k(SerialDescriptor descriptor, int index, a_2 deserializer, Object previousValue);

   byte decodeByteElement(k1_2 descriptor, int index);

   char decodeCharElement(k1_2 descriptor, int index);

   int decodeIntElement(SerialDescriptor descriptor, int index);

   float decodeFloatElement(SerialDescriptor descriptor, int index);

   short decodeShortElement(k1_2 descriptor, int index);

   String decodeStringElement(SerialDescriptor descriptor, int index);

   long decodeLongElement(SerialDescriptor descriptor, int index);

   void x();

   void endStructure(SerialDescriptor descriptor);

   Decoder decodeInlineElement(k1_2 descriptor, int index);

   int j(SerialDescriptor descriptor);
}
