package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;


import kotlinx.serialization.modules.SerializersModule;

/**
 * Declares writing of single values: primitives, enums, inline values and whole values through a
 * KSerializer. It also exposes the SerializersModule in use.
 */
public interface Encoder {
   void encodeString(String value);

   void encodeBoolean(boolean value);

   CompositeEncoder J(SerialDescriptor descriptor);

   void encodeLong(long value);

   void encodeByte(byte value);

   SerializersModule getSerializersModule();

   void encodeInt(int value);

   void encodeFloat(float value);

   void encodeDouble(double value);

   CompositeEncoder d(SerialDescriptor descriptor);

   void f();

   /**
    * The enum constant is given as its index within enumDescriptor, not as its name.
    */
   void encodeEnum(SerialDescriptor enumDescriptor, int index);

   void u();

   /**
    * Passes value to serializer, which decides how it is broken into primitive and structured
    * writes.
    */
   void encodeSerializableValue(kotlinx.serialization.KSerializer serializer, Object value);

   void encodeShort(short value);

   Encoder encodeInline(SerialDescriptor descriptor);

   void encodeChar(char value);
}
