package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;


/**
 * Declares reading of single values: primitives, enums, inline values and whole values through a
 * DeserializationStrategy. beginStructure hands over a CompositeDecoder for element-by-element
 * reads.
 */
public interface Decoder {
   boolean g();

   byte decodeByte();

   char decodeChar();

   Decoder decodeInline(SerialDescriptor descriptor);

   double decodeDouble();

   /**
    * Returns the index of the decoded constant within enumDescriptor.
    */
   int decodeEnum(SerialDescriptor enumDescriptor);

   float decodeFloat();

   int decodeInt();

   void p();

   long decodeLong();

   boolean w();

   Object decodeSerializableValue(kotlinx.serialization.DeserializationStrategy deserializer);

   String decodeString();

   short decodeShort();

   CompositeDecoder beginStructure(SerialDescriptor descriptor);
}
