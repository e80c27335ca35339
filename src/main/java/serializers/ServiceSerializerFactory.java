/*
 * A one-argument function whose behavior is fixed by the kind passed to its constructor. Kinds 0
 * and 1 return a fixed serializer whatever the argument. Every other kind tests a
 * NotificationSetting and returns a Boolean.
 */
package serializers;

import kotlin.jvm.functions.Function1;

import app.model.NotificationType;

import app.serialization.polymorphic.UnknownMessageDataApiDto;

import chat.dto2.ChatMessageResponseAnswerApiDto;

import model.NotificationSetting;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceSerializerFactory implements Function1 {
   private final int kind;

   public ServiceSerializerFactory(int kind) {
      this.kind = kind;
   }

   public final Object invoke(Object value) {
      boolean isDefined;
      switch(this.kind) {
      // The argument is cast to String but not otherwise used; a non-String argument throws
      // ClassCastException, while null passes the cast.
      case 0:
         String messageType = (String)value;
         return UnknownMessageDataApiDto.Companion.serializer();
      case 1:
         String answerType = (String)value;
         return ChatMessageResponseAnswerApiDto.Companion.serializer();
      default:
         // Any kind other than 0 or 1, such as 2 or -1, lands here; the check below rejects a null
         // setting.
         NotificationSetting setting = (NotificationSetting)value;
         Intrinsics.checkNotNullParameter(setting, "it");
         NotificationType undefined = NotificationType.UNDEFINED;
         // True for any notification type except UNDEFINED; the result is returned as a boxed
         // Boolean.
         if (setting.getNotificationType() != undefined) {
            isDefined = true;
         } else {
            isDefined = false;
         }

         return isDefined;
      }
   }
}
