/*
 * Converts chat message models to their API DTOs and back, and maps API attribute DTOs for service
 * kinds to domain attribute objects. Each mapping picks its branch by instanceof tests on the
 * source and copies fields into a new object, rebuilding nested lists element by element in their
 * original order. Outgoing message type names are lowercased; incoming type strings are uppercased
 * and resolved with MessageType.valueOf, which throws IllegalArgumentException when no constant
 * matches. The only state the live code uses is field a, which c casts to ErrorReporter when it
 * meets an unknown attribute kind. The no-argument constructor leaves that field null, so a caller
 * has to set it before c maps such a kind.
 */
package android.support.v4.media;

import app.message.KeyboardMessageData;
import app.message.LocationMessageData;
import app.message.Message;
import app.message.MultimediaMessageData;
import app.message.RateMessageData;
import app.message.SimpleMessageData;
import app.message.SpecialTypeMessageData;
import app.message.TextMessageData;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;


import app.serialization.polymorphic.KeyboardMessageDataApiDto;
import app.serialization.polymorphic.LocationMessageDataApiDto;
import app.serialization.polymorphic.MessageDataApiDto;
import app.serialization.polymorphic.MultimediaMessageDataApiDto;
import app.serialization.polymorphic.RateMessageDataApiDto;
import app.serialization.polymorphic.SpecialTypeMessageDataApiDto;
import app.serialization.polymorphic.TextMessageDataApiDto;
import app.serialization.polymorphic.UnknownMessageDataApiDto;


import java.util.ArrayList;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import ru.telvotia.esys.shared.core.data.error.MissingAttributesException;


import app.dto.ixlavio.H24tvIxlaVioAttributesApiDto;
import app.dto.ixlavio.InstallmentIxlaVioAttributesApiDto;
import app.dto.ixlavio.InternetIxlaVioAttributesApiDto;
import app.dto.ixlavio.KtvIxlaVioAttributesApiDto;
import app.dto.ixlavio.IxlaVioAttributesApiDto;
import app.dto.ixlavio.ZaltarexIxlaVioAttributesApiDto;
import app.dto.ixlavio.UnknownIxlaVioAttributesApiDto;
import app.dto.ixlavio.VoipIxlaVioAttributesApiDto;

import chat.dto.KeyboardKeyApiDto;
import chat.KeyboardKey;
import chat.MessageType;

import service.attributes.IxlaVioAttributes;
import service.attributes.H24tvIxlaVioAttributes;
import service.attributes.InstallmentIxlaVioAttributes;
import service.attributes.InternetIxlaVioAttributes;
import service.attributes.KtvIxlaVioAttributes;
import service.attributes.ZaltarexIxlaVioAttributes;
import service.attributes.UnknownIxlaVioAttributes;
import service.attributes.VoipIxlaVioAttributes;

import app.tvpack.dto.ConnectedTvPackApiDto;
import app.tvpack.dto.TvCardApiDto;

import service.TvCard;

import app.network.NetworkCard;
import app.network.dto.NetworkCardApiDto;

import app.phone.PhoneNumber;
import app.phone.PhoneNumberData;
import app.phone.PhoneNumberExtension;

import phonenumber.dto.PhoneNumberDataApiDto;

import app.mapping.phone.PhoneNumberMapper;

import service.Installment;

import app.connection.dto2.InstallmentApiDto;

import app.logging.ErrorReporter;

public final class d_2 {

    /**
     * Read only by c, in its unknown-kind branch, where it is cast to ErrorReporter; a null value
     * or another type there fails with NullPointerException or ClassCastException.
     */
    public Object a;
    public Object g;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;

    public Object h;

    // Loads the calendar item styles and the range fill paint from the theme
    // Kept as text: this kind is Material Components' calendar style, and that library is not
    // among the build's libraries (it is served from Google's repository only).
    /*
    public d_2(Context context) {
        // The theme attribute resolves to a style resource. Its data is the style id used to read
        // the MaterialCalendar attributes below.
        int calendarStyle = AttributeResolver.resolve(context, Attrs.materialCalendarStyle, m_2.class.getCanonicalName()).data;
        TypedArray array = context.obtainStyledAttributes(calendarStyle, Styleables.MaterialCalendar);
        // A missing style attribute gives resource id 0, which is passed on to StyleLoader.load
        // unchanged.
        this.a = StyleLoader.load(array.getResourceId(Styleables.MaterialCalendar_dayStyle, 0), context);
        this.g = StyleLoader.load(array.getResourceId(Styleables.MaterialCalendar_dayInvalidStyle, 0), context);
        this.b = StyleLoader.load(array.getResourceId(Styleables.MaterialCalendar_daySelectedStyle, 0), context);
        this.c = StyleLoader.load(array.getResourceId(Styleables.MaterialCalendar_dayTodayStyle, 0), context);
        // This is read before recycle. Only its default color reaches the paint, so
        // state-dependent colors in the list are never used.
        ColorStateList rangeFillColor = DurationFactory.getColorStateList(context, array, Styleables.MaterialCalendar_rangeFillColor);
        this.d = StyleLoader.load(array.getResourceId(Styleables.MaterialCalendar_yearStyle, 0), context);
        this.e = StyleLoader.load(array.getResourceId(Styleables.MaterialCalendar_yearSelectedStyle, 0), context);
        this.f = StyleLoader.load(array.getResourceId(Styleables.MaterialCalendar_yearTodayStyle, 0), context);
        Paint paint = new Paint();
        this.h = paint;
        paint.setColor(rangeFillColor.getDefaultColor());
        // Recycle only after every attribute has been read, and don't touch array after this.
        array.recycle();
    }
    */

    // Maps a chat message to its API form
    public final MessageDataApiDto a(Message source) {
        MessageDataApiDto unknownMessageDataApiDto;
        // The subtype tests run in this order and the first match wins; a Message of a type not
        // tested here falls through to the generic DTO at the end.
        if (source instanceof KeyboardMessageData) {
            KeyboardMessageData keyboardMessageData = (KeyboardMessageData) source;
            String type = keyboardMessageData.type.name().toLowerCase(Locale.ROOT);
            Iterable keys = (Iterable) keyboardMessageData.buttons;
            // collectionSizeOrDefault returns the size when keys is a Collection and 10 otherwise;
            // it only sets the starting capacity, so more keys still fit.
            ArrayList keyDtos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
            // One DTO is made per key, in key order, with id, title, text and image copied
            // unchanged.
            for (KeyboardKey key : (Iterable<KeyboardKey>) keys) {
                keyDtos.add(new KeyboardKeyApiDto(key.id, key.title, key.text, key.image));
            }
            unknownMessageDataApiDto = new KeyboardMessageDataApiDto(keyboardMessageData.id, type, keyboardMessageData.title, keyboardMessageData.text, keyboardMessageData.resizeKeyboard, keyDtos);
        } else if (source instanceof LocationMessageData) {
            LocationMessageData locationMessageData = (LocationMessageData) source;
            unknownMessageDataApiDto = new LocationMessageDataApiDto(locationMessageData.id, locationMessageData.type.name().toLowerCase(Locale.ROOT), locationMessageData.latitude, locationMessageData.longitude);
        } else if (source instanceof MultimediaMessageData) {
            MultimediaMessageData multimediaMessageData = (MultimediaMessageData) source;
            // Thirteen values are passed positionally, ending with size, so any change to the DTO
            // constructor's parameters has to be mirrored in this argument order.
            unknownMessageDataApiDto = new MultimediaMessageDataApiDto(multimediaMessageData.id, multimediaMessageData.type.name().toLowerCase(Locale.ROOT), multimediaMessageData.file, multimediaMessageData.fileName, multimediaMessageData.thumb, multimediaMessageData.emoji, multimediaMessageData.duration, multimediaMessageData.width, multimediaMessageData.height, multimediaMessageData.text, multimediaMessageData.performer, multimediaMessageData.title, multimediaMessageData.size);
        } else if (source instanceof RateMessageData) {
            RateMessageData rateMessageData = (RateMessageData) source;
            unknownMessageDataApiDto = new RateMessageDataApiDto(rateMessageData.id, rateMessageData.type.name().toLowerCase(Locale.ROOT), rateMessageData.rate);
        } else if (source instanceof SpecialTypeMessageData) {
            SpecialTypeMessageData specialTypeMessageData = (SpecialTypeMessageData) source;
            unknownMessageDataApiDto = new SpecialTypeMessageDataApiDto(specialTypeMessageData.id, specialTypeMessageData.type.name().toLowerCase(Locale.ROOT));
        } else if (source instanceof TextMessageData) {
            TextMessageData textMessageData = (TextMessageData) source;
            unknownMessageDataApiDto = new TextMessageDataApiDto(textMessageData.id, textMessageData.type.name().toLowerCase(Locale.ROOT), textMessageData.text);
        } else {
            // Reached for any Message not matched above; only the id and the lowercased type are
            // carried over, so subtype-specific fields are dropped.
            unknownMessageDataApiDto = new UnknownMessageDataApiDto(source.getId(), source.getType().name().toLowerCase(Locale.ROOT));
        }
        return unknownMessageDataApiDto;
    }

    // Maps an API message back to the chat model
    public final Message b(MessageDataApiDto source) {
        Message simpleMessageData;
        // As in a, the first matching instanceof wins; any DTO subtype not tested here falls to
        // SimpleMessageData, which still needs its type string to name a MessageType constant.
        if (source instanceof KeyboardMessageDataApiDto) {
            KeyboardMessageDataApiDto keyboardMessageDataApiDto = (KeyboardMessageDataApiDto) source;
            // The DTO id goes through toString to become the string id, so a null id throws
            // NullPointerException here.
            String id = keyboardMessageDataApiDto.id.toString();
            Iterable keyDtos = (Iterable) keyboardMessageDataApiDto.keyboard;
            ArrayList keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keyDtos, 10));
            for (KeyboardKeyApiDto keyDto : (Iterable<KeyboardKeyApiDto>) keyDtos) {
                keys.add(new KeyboardKey(keyDto.id, keyDto.title, keyDto.text, keyDto.image));
            }
            simpleMessageData = new KeyboardMessageData(id, keyboardMessageDataApiDto.title, keyboardMessageDataApiDto.text, keyboardMessageDataApiDto.multiple, keys);
        } else if (source instanceof LocationMessageDataApiDto) {
            // No type string is read for this kind; the constructor gets only the id, latitude and
            // longitude.
            simpleMessageData = new LocationMessageData(((LocationMessageDataApiDto) source).id, ((LocationMessageDataApiDto) source).latitude, ((LocationMessageDataApiDto) source).longitude);
        } else if (source instanceof MultimediaMessageDataApiDto) {
            MultimediaMessageDataApiDto multimediaMessageDataApiDto = (MultimediaMessageDataApiDto) source;
            String id = multimediaMessageDataApiDto.id;
            // The type string is uppercased and must equal a MessageType constant name. "text"
            // becomes "TEXT" and resolves, while an unmatched string makes valueOf throw
            // IllegalArgumentException and aborts the mapping.
            String upperCase = multimediaMessageDataApiDto.type.toUpperCase(Locale.ROOT);
            // The final argument is always null; fileSize fills the position just before it.
            simpleMessageData = new MultimediaMessageData(id, MessageType.valueOf(upperCase), multimediaMessageDataApiDto.file, multimediaMessageDataApiDto.fileName, multimediaMessageDataApiDto.thumb, multimediaMessageDataApiDto.emoji, multimediaMessageDataApiDto.duration, multimediaMessageDataApiDto.width, multimediaMessageDataApiDto.height, multimediaMessageDataApiDto.text, multimediaMessageDataApiDto.performer, multimediaMessageDataApiDto.title, multimediaMessageDataApiDto.fileSize, null);
        } else if (source instanceof RateMessageDataApiDto) {
            simpleMessageData = new RateMessageData(((RateMessageDataApiDto) source).id, ((RateMessageDataApiDto) source).rate);
        } else if (source instanceof SpecialTypeMessageDataApiDto) {
            SpecialTypeMessageDataApiDto specialTypeMessageDataApiDto = (SpecialTypeMessageDataApiDto) source;
            // Same uppercase-and-valueOf step as in the multimedia branch, with the same exception
            // for an unknown string.
            String upperCase2 = specialTypeMessageDataApiDto.type.toUpperCase(Locale.ROOT);
            MessageType type = MessageType.valueOf(upperCase2);
            String id2 = specialTypeMessageDataApiDto.id;
            simpleMessageData = new SpecialTypeMessageData(id2, type);
        } else if (source instanceof TextMessageDataApiDto) {
            // The type is fixed to MessageType.TEXT, so the DTO's own type string is not
            // consulted.
            simpleMessageData = new TextMessageData(((TextMessageDataApiDto) source).id, MessageType.TEXT, ((TextMessageDataApiDto) source).text);
        } else {
            // Here the type string is uppercased before valueOf. It must then equal a constant
            // name exactly.
            simpleMessageData = new SimpleMessageData(source.getId(), MessageType.valueOf(source.getType().toUpperCase(Locale.ROOT)));
        }
        return simpleMessageData;
    }

    // Maps API macro-service attributes to the domain model; unknown kinds are reported before mapping
    public final IxlaVioAttributes c(IxlaVioAttributesApiDto source) {
        IxlaVioAttributes ixlaVioAttributes;
        // Each recognized DTO subtype gets its own domain class; list fields are rebuilt element
        // by element with the same presizing as in a, keeping element order.
        if (source instanceof H24tvIxlaVioAttributesApiDto) {
            String phone = ((H24tvIxlaVioAttributesApiDto) source).phoneNumber;
            // The phone string is always wrapped with PhoneNumberExtension.RUSSIA whatever it
            // contains; it is not parsed here.
            ixlaVioAttributes = new H24tvIxlaVioAttributes(new PhoneNumber(PhoneNumberExtension.RUSSIA, phone));
        } else if (source instanceof InternetIxlaVioAttributesApiDto) {
            InternetIxlaVioAttributesApiDto internetIxlaVioAttributesApiDto = (InternetIxlaVioAttributesApiDto) source;
            Iterable iterable = (Iterable) internetIxlaVioAttributesApiDto.networkCards;
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (NetworkCardApiDto networkCardApiDto : (Iterable<NetworkCardApiDto>) iterable) {
                // Each network card is copied field for field: id, connectionId, ip, mac and
                // serviceId.
                arrayList.add(new NetworkCard(networkCardApiDto.id, networkCardApiDto.connectionId, networkCardApiDto.ip, networkCardApiDto.mac, networkCardApiDto.serviceId));
            }
            ixlaVioAttributes = new InternetIxlaVioAttributes(internetIxlaVioAttributesApiDto.speedDay, internetIxlaVioAttributesApiDto.speedNight, arrayList);
        } else if (source instanceof KtvIxlaVioAttributesApiDto) {
            KtvIxlaVioAttributesApiDto ktvIxlaVioAttributesApiDto = (KtvIxlaVioAttributesApiDto) source;
            Iterable iterable2 = (Iterable) ktvIxlaVioAttributesApiDto.tvCards;
            ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            for (TvCardApiDto tvCardApiDto : (Iterable<TvCardApiDto>) iterable2) {
                long id = tvCardApiDto.id;
                // The DTO's userId fills TvCard's second position and connectionId its third,
                // under the local names number and tariffId.
                long number = tvCardApiDto.userId;
                long tariffId = tvCardApiDto.connectionId;
                Iterable iterable3 = (Iterable) tvCardApiDto.connectedTvPacks;
                ArrayList arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                // Only each pack's packId is kept, boxed as Long; a card with three connected
                // packs yields a three-element id list in the same order.
                for (ConnectedTvPackApiDto pack : (Iterable<ConnectedTvPackApiDto>) iterable3) {
                    arrayList3.add(Long.valueOf(pack.packId));
                }
                arrayList2.add(new TvCard(id, number, tariffId, arrayList3, tvCardApiDto.isCloned, tvCardApiDto.clonedId));
            }
            ixlaVioAttributes = new KtvIxlaVioAttributes(arrayList2);
        } else if (source instanceof ZaltarexIxlaVioAttributesApiDto) {
            ZaltarexIxlaVioAttributesApiDto zaltarexIxlaVioAttributesApiDto = (ZaltarexIxlaVioAttributesApiDto) source;
            // Username and password are passed through unchanged.
            ixlaVioAttributes = new ZaltarexIxlaVioAttributes(zaltarexIxlaVioAttributesApiDto.username, zaltarexIxlaVioAttributesApiDto.password);
        } else if (source instanceof VoipIxlaVioAttributesApiDto) {
            Iterable iterable4 = (Iterable) ((VoipIxlaVioAttributesApiDto) source).phoneNumbers;
            ArrayList arrayList4 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable4, 10));
            for (PhoneNumberDataApiDto phoneNumberDataApiDto : (Iterable<PhoneNumberDataApiDto>) iterable4) {
                PhoneNumber phoneNumber = PhoneNumberMapper.toDomain(phoneNumberDataApiDto.phone);
                arrayList4.add(new PhoneNumberData(phoneNumberDataApiDto.id, phoneNumber));
            }
            ixlaVioAttributes = new VoipIxlaVioAttributes(arrayList4);
        } else if (source instanceof InstallmentIxlaVioAttributesApiDto) {
            InstallmentIxlaVioAttributesApiDto installmentIxlaVioAttributesApiDto = (InstallmentIxlaVioAttributesApiDto) source;
            Iterable iterable5 = (Iterable) installmentIxlaVioAttributesApiDto.installments;
            ArrayList arrayList5 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable5, 10));
            for (InstallmentApiDto installmentApiDto : (Iterable<InstallmentApiDto>) iterable5) {
                // Seven values are passed positionally: id, cost, name, fullCost, inDebts, rest
                // and payedSum.
                arrayList5.add(new Installment(installmentApiDto.id, installmentApiDto.cost, installmentApiDto.name, installmentApiDto.fullCost, installmentApiDto.inDebts, installmentApiDto.rest, installmentApiDto.payedSum));
            }
            ixlaVioAttributes = new InstallmentIxlaVioAttributes(arrayList5);
        } else {
            // Only UnknownIxlaVioAttributesApiDto gets past this check. Any other unhandled
            // subtype, or a null source, throws NoWhenBranchMatchedException, so a new DTO subtype
            // needs its own branch above.
            if (!(source instanceof UnknownIxlaVioAttributesApiDto)) {
                throw new NoWhenBranchMatchedException();
            }
            // Field a must hold an ErrorReporter here; this is the only path that reads it.
            ErrorReporter errorReporter = (ErrorReporter) this.a;
            UnknownIxlaVioAttributesApiDto unknownIxlaVioAttributesApiDto = (UnknownIxlaVioAttributesApiDto) source;
            String attributeType = unknownIxlaVioAttributesApiDto.type;
            // The report carries the uppercased type while the result keeps the original string,
            // so a type "abc" is reported as "ABC" and returned as "abc". A null type throws
            // NullPointerException before anything is reported.
            String type = attributeType.toUpperCase(Locale.ROOT);
            // The exception is handed to captureException rather than thrown, so mapping still
            // returns a result for unknown kinds.
            errorReporter.captureException(new MissingAttributesException("IxlaVioAttributes", type, null));
            ixlaVioAttributes = new UnknownIxlaVioAttributes(attributeType);
        }
        return ixlaVioAttributes;
    }

    /**
     * Leaves every field null; set a to an ErrorReporter before c can meet an unknown attribute
     * kind.
     */
    public d_2() {}
}
