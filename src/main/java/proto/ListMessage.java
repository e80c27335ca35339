package proto;

import f7.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

import messages.SizeLimit;

import pg.ByteString;
import pg.CodedInputStream;
import pg.ExtensionRegistryLite;
import pg.GeneratedMessageLite;
import pg.MessageLite;
import pg.MessageLiteOrBuilder;
import pg.b_2;
import pg.f_2;
import pg.l_2;

/**
 * Reads and writes a protobuf message with two repeated fields: field 1 holds nested Item
 * messages, and field 5 holds int32 values. The parsing constructor accepts field 5 in both
 * unpacked form (tag 40) and packed form (tag 42), and it keeps unrecognised fields as raw bytes.
 * getSerializedSize caches the total size and records the packed payload length, which writeTo
 * then uses, because writeTo always emits field 5 packed.
 */
public final class ListMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final SizeLimit sizeLimit = new SizeLimit(27);
   public static final ListMessage DEFAULT_INSTANCE = new ListMessage();
   /**
    * Byte length of the packed values payload, without its tag or length prefix. Only
    * getSerializedSize sets it, and writeTo reads it.
    */
   public int packedSize = -1;
   /**
    * Holds -1 while not yet computed, 1 for initialized and 0 for not initialized.
    */
   public byte initialized = -1;
   /**
    * Holds -1 until getSerializedSize has computed and cached the size.
    */
   public int memoizedSize = -1;
   public final ByteString unknownFields;
   public List items;
   public List values;

   public ListMessage(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      this.items = Collections.emptyList();
      this.values = Collections.emptyList();
      f_2 unknownFieldsOutput = new f_2();
      CodedOutputStream unknownFieldsStream = CodedOutputStream.newInstance(unknownFieldsOutput, 1);
      boolean done = false;
      // Bit 1 is set once items has been replaced by a growable list, and bit 2 once values has.
      // This keeps each list from being allocated twice and tells the finally block which lists to
      // wrap.
      int mutableBits = 0;

      try {
         while (!done) {
            // A tag of 0 means the end of the input.
            int tag = input.readTag();
            if (tag == 0) {
               done = true;
            } else if (tag == 10) {
               if ((mutableBits & 1) != 1) {
                  this.items = new ArrayList();
                  mutableBits |= 1;
               }

               this.items.add(input.readMessage(Item.PARSER, registry));
            } else if (tag == 40) {
               if ((mutableBits & 2) != 2) {
                  this.values = new ArrayList();
                  mutableBits |= 2;
               }

               this.values.add(Integer.valueOf(input.readRawVarint32()));
            } else if (tag == 42) {
               // packed form of the same repeated int field
               int limit = input.pushLimit(input.readRawVarint32());
               // A packed run of zero length allocates nothing, so values can stay the shared
               // empty list.
               if ((mutableBits & 2) != 2 && input.getBytesUntilLimit() > 0) {
                  this.values = new ArrayList();
                  mutableBits |= 2;
               }

               while (input.getBytesUntilLimit() > 0) {
                  this.values.add(Integer.valueOf(input.readRawVarint32()));
               }

               // Restores the outer limit so that the tags after the packed run are read from the
               // whole message again.
               input.popLimit(limit);
            } else if (!input.skipField(tag, unknownFieldsStream)) {
               done = true;
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // The partly filled message is attached to the exception so that callers can inspect what
         // was read before the failure.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
         // This also runs when parsing fails, so even a partly parsed message exposes only
         // read-only lists.
         if ((mutableBits & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
         }

         if ((mutableBits & 2) == 2) {
            this.values = Collections.unmodifiableList(this.values);
         }

         // The buffered unknown bytes must be flushed before they are captured. A flush error is
         // swallowed so that capturing still happens.
         try {
            unknownFieldsStream.flush();
         } catch (IOException ignored) {
         } finally {
            this.unknownFields = unknownFieldsOutput.h();
         }
      }
   }

   public ListMessage(l_2 source) {
      this.unknownFields = source.a;
   }

   @Override
   public final b_2 newBuilderForType() {
      return MessageBuilder.create();
   }

   @Override
   public final boolean isInitialized() {
      // No field is checked here, so the unknown state (-1) always resolves to true and is cached.
      byte state = this.initialized;
      if (state == 1) {
         return true;
      } else if (state == 0) {
         return false;
      } else {
         this.initialized = 1;
         return true;
      }
   }

   static {
      // The no-argument constructor leaves both lists unset, so the default instance gets shared
      // empty lists here.
      DEFAULT_INSTANCE.items = Collections.emptyList();
      DEFAULT_INSTANCE.values = Collections.emptyList();
   }

   public ListMessage() {
      this.unknownFields = ByteString.EMPTY;
   }

   @Override
   public final b_2 toBuilder() {
      MessageBuilder builder = MessageBuilder.create();
      builder.mergeFrom(this);
      return builder;
   }

   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         int itemsSize = 0;

         for (int i = 0; i < this.items.size(); ++i) {
            // This size includes each element's tag and length prefix.
            itemsSize += CodedOutputStream.computeMessageSize(1, (MessageLite)this.items.get(i));
         }

         int valuesSize = 0;

         for (int i = 0; i < this.values.size(); ++i) {
            // Values are sized without tags because a packed field has one tag for all of them. A
            // negative int32 takes 10 bytes.
            valuesSize += CodedOutputStream.computeInt32SizeNoTag((Integer)this.values.get(i));
         }

         int total = itemsSize + valuesSize;
         if (!this.values.isEmpty()) {
            // one byte for the packed tag plus the length prefix
            ++total;
            // For example, values [1, 300] give a payload of 1 + 2 = 3 bytes, so field 5 costs 1 +
            // 1 + 3 = 5 bytes.
            total += CodedOutputStream.computeInt32SizeNoTag(valuesSize);
         }

         this.packedSize = valuesSize;
         // Raw unknown bytes are counted as well, because writeTo appends them unchanged.
         this.memoizedSize = this.unknownFields.size() + total;
         return this.memoizedSize;
      }
   }

   @Override
   public final void writeTo(CodedOutputStream output) {
      // This call must come first, because it sets packedSize before packedSize is written below.
      this.getSerializedSize();

      for (int i = 0; i < this.items.size(); ++i) {
         output.writeMessage(1, (MessageLite)this.items.get(i));
      }

      if (this.values.size() > 0) {
         // 42 is field 5 with wire type 2 (5<<3 | 2). The tag is written raw so that the packed
         // length can follow it directly.
         output.writeRawVarint32(42);
         output.writeRawVarint32(this.packedSize);
      }

      for (int i = 0; i < this.values.size(); ++i) {
         output.writeInt32NoTag((Integer)this.values.get(i));
      }

      // Unknown fields go out last, byte for byte as they were parsed.
      output.writeRawBytes(this.unknownFields);
   }
}
