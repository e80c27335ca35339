/*
 * Builds fourteen static extension descriptors once, when the class loads. Each one pairs a
 * containing type with a default value or default message, a field number, a FieldType and the
 * Java class of the value. Field numbers repeat across containing types but stay distinct within
 * each one; IntKind, for example, uses 101, 102, 103 and 104.
 */
package proto;

import messages.BytesKind;
import messages.ContainingType;
import messages.EnumValue;
import messages.ExtensionKind;
import messages.ExtensionMessage;
import messages.IntKind;
import messages.ObjectKind;
import messages.StringKind;

import pg.FieldType;
import pg.GeneratedExtension;
import pg.GeneratedMessageLite;

public abstract class ExtensionDescriptors {
   public static final GeneratedExtension messageExtension;
   public static final GeneratedExtension repeatedMessageExtension;
   public static final GeneratedExtension intExtension;
   public static final GeneratedExtension messageEnumExtension;
   public static final GeneratedExtension enumExtension;
   public static final GeneratedExtension groupExtension;
   public static final GeneratedExtension booleanExtension;
   public static final GeneratedExtension bytesExtension;
   public static final GeneratedExtension countExtension;
   public static final GeneratedExtension repeatedEnumExtension;
   public static final GeneratedExtension lineExtension;
   public static final GeneratedExtension columnExtension;
   public static final GeneratedExtension rankExtension;
   public static final GeneratedExtension repeatedSubExtension;

   static {
      // Options.DEFAULT_INSTANCE is passed both as the default value and as the message instance
      // for this MESSAGE-typed field.
      messageExtension = GeneratedMessageLite.h(ContainingType.INSTANCE, Options.DEFAULT_INSTANCE, Options.DEFAULT_INSTANCE, 100, FieldType.MESSAGE, Options.class);
      repeatedMessageExtension = GeneratedMessageLite.h(ExtensionKind.INSTANCE, Options.DEFAULT_INSTANCE, Options.DEFAULT_INSTANCE, 100, FieldType.MESSAGE, Options.class);
      // Each INT32 descriptor passes 0 as its default, null where a message instance would go, and
      // Integer.class as its value class.
      intExtension = GeneratedMessageLite.h(ExtensionKind.INSTANCE, 0, null, 101, FieldType.INT32, Integer.class);
      // This local is reused by every later MESSAGE-typed descriptor in the block.
      FieldType messageType = FieldType.MESSAGE;
      messageEnumExtension = GeneratedMessageLite.h(ExtensionMessage.INSTANCE, Metadata.DEFAULT_INSTANCE, Metadata.DEFAULT_INSTANCE, 100, messageType, Metadata.class);
      enumExtension = GeneratedMessageLite.h(ExtensionMessage.INSTANCE, 0, null, 101, FieldType.INT32, Integer.class);
      // The g calls take no separate default argument. They pass the element's singleton instance
      // together with its class.
      groupExtension = GeneratedMessageLite.g(StringKind.INSTANCE, ObjectKind.INSTANCE, 100, messageType, ObjectKind.class);
      // A BOOL field gets false as its default and Boolean.class as its value class.
      booleanExtension = GeneratedMessageLite.h(StringKind.INSTANCE, false, null, 101, FieldType.BOOL, Boolean.class);
      bytesExtension = GeneratedMessageLite.g(BytesKind.INSTANCE, ObjectKind.INSTANCE, 100, messageType, ObjectKind.class);
      countExtension = GeneratedMessageLite.h(IntKind.INSTANCE, 0, null, 101, FieldType.INT32, Integer.class);
      // Under IntKind, field 102 is message-typed, while its neighbours 101, 103 and 104 are
      // INT32.
      repeatedEnumExtension = GeneratedMessageLite.g(IntKind.INSTANCE, ExtensionMessage.INSTANCE, 102, messageType, ExtensionMessage.class);
      lineExtension = GeneratedMessageLite.h(IntKind.INSTANCE, 0, null, 103, FieldType.INT32, Integer.class);
      columnExtension = GeneratedMessageLite.h(IntKind.INSTANCE, 0, null, 104, FieldType.INT32, Integer.class);
      rankExtension = GeneratedMessageLite.h(EnumValue.INSTANCE, 0, null, 101, FieldType.INT32, Integer.class);
      repeatedSubExtension = GeneratedMessageLite.g(EnumValue.INSTANCE, ExtensionMessage.INSTANCE, 102, messageType, ExtensionMessage.class);
   }
}
