package app.holder2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.WindowInsetsAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.media3.common.StreamKey;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.EncryptedKeyset;
import com.google.crypto.tink.proto.KeyData;

import factory.ObjectFactory;

import com.google.crypto.tink.internal.ProtoKeySerialization;

import io.sentry.util.Objects;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.security.GeneralSecurityException;
import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ru.telvotia.esys.shared.chat.db.dto.SentMessageDbDto;
import ru.telvotia.esys.shared.chat.db.dto.UserSenderDbDto;

/**
 * A holder with two untyped slots whose meaning depends on kind. Each constructor sets kind and
 * fills first and second. Every method casts the slots the way its matching constructor filled
 * them, so calling it on a holder built another way throws ClassCastException.
 */
public final class MultiTypeHolder {

    public Object first;
    public Object second;

    public int kind;

    public MultiTypeHolder(int type, int ignored) {
        kind = type;
    }

    /**
     * Kinds 10 and 13 leave both slots null, and kind 11 stores an empty string and an empty list.
     * Every other kind gets a 512-byte initial buffer with a DataOutputStream over it, which
     * encode relies on.
     */
    public MultiTypeHolder(int type) {
        kind = type;
        switch (type) {
            case 10: {
                break;
            }
            case 11: {
                first = "";
                second = new ArrayList<String>();
            } break;
            case 13: {
            } break;
            default:
                first = new ByteArrayOutputStream(512);
                second = new DataOutputStream((ByteArrayOutputStream) first);
                break;
        }
    }

    public MultiTypeHolder(EditText editText) {
        kind = 1;
        first = editText;
        second = new androidx.emoji2.viewsintegration.EmojiEditTextHelper(editText);
    }

    public MultiTypeHolder(Object value) {
        kind = 23;
        first = value;
        // Keeps the thread that built the holder.
        second = Thread.currentThread();
    }

    public MultiTypeHolder(String url, HashMap headers) {
        kind = 17;
        Objects.requireNonNull(url, "url is required");
        try {
            // Both a bad URI syntax and a failed URL conversion surface as
            // IllegalArgumentException.
            first = URI.create(url).toURL();
        } catch (MalformedURLException ex) {
            throw new IllegalArgumentException("Failed to compose the Sentry's server URL.", ex);
        }
        second = headers;
    }

    public MultiTypeHolder(RoomDatabase database) {
        kind = 0;
        first = database;
        second = new DependencyAdapter(this, database, 0);
    }

    public MultiTypeHolder(Callable callable) {
        kind = 18;
        second = callable;
    }

    public MultiTypeHolder(TimestampAdjuster timeAdjuster, int ignored) {
        this(timeAdjuster);
    }

    public MultiTypeHolder(TimestampAdjuster timeAdjuster) {
        kind = 6;
        first = timeAdjuster;
        second = new ParsableByteArray();
    }

    public MultiTypeHolder(Context context, String keysetName, String prefFileName) {
        kind = 15;
        if (keysetName == null) {
            throw new IllegalArgumentException("keysetName cannot be null");
        }
        second = keysetName;
        // Using the application context keeps the editor from holding on to a shorter-lived
        // context.
        context = context.getApplicationContext();
        SharedPreferences preferences;
        if (prefFileName == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            preferences = context.getSharedPreferences(prefFileName, 0);
        }
        // Only the editor is kept. Each write below goes through it and is committed at once.
        first = preferences.edit();
    }

    public MultiTypeHolder(ArrayList items, Class type) {
        kind = 21;
        first = items;
        second = type;
    }

    public MultiTypeHolder(Object table, String className) {
        kind = 22;
        Intrinsics.checkNotNullParameter(className, "className");
        this.second = table;
        this.first = className;
    }

    public MultiTypeHolder(String url, Map headers) {
        this(7, url, headers);
    }

    public MultiTypeHolder(int type, Object obj1, Object obj2) {
        kind = type;
        first = obj1;
        second = obj2;
    }

    public MultiTypeHolder(com.google.crypto.tink.Key key) {
        kind = 14;
        first = null;
        second = key;
    }

    public MultiTypeHolder(WindowInsetsAnimation.Bounds bounds) {
        kind = 2;
        first = androidx.core.graphics.Insets.toCompatInsets(bounds.getLowerBound());
        second = androidx.core.graphics.Insets.toCompatInsets(bounds.getUpperBound());
    }

    public MultiTypeHolder(Object businessDayMapper, Object contactMapper) {
        kind = 28;
        first = businessDayMapper;
        second = contactMapper;
    }

    public MultiTypeHolder(app.notification.NotificationMapper slideMapper, app.mapping.StatementMapper attachmentMapper) {
        kind = 29;
        Intrinsics.checkNotNullParameter(attachmentMapper, "attachmentMapper");
        first = slideMapper;
        second = attachmentMapper;
    }

    public MultiTypeHolder(mapping.PushTokenDataMapper pushTokenDataMapper, app.mapping.phone.PhoneNumberMapper phoneNumberMapper) {
        kind = 24;
        Intrinsics.checkNotNullParameter(phoneNumberMapper, "phoneNumberMapper");
        first = pushTokenDataMapper;
        second = phoneNumberMapper;
    }

    public MultiTypeHolder(ObjectFactory objectFactory, android.support.v4.media.d_2 messageMapper) {
        kind = 25;
        first = objectFactory;
        second = messageMapper;
    }

    public MultiTypeHolder(app.mapping.macro.IxlaVioInfoMapper ixlaVioInfoMapper, app.mapper.ServiceMapper serviceMapper) {
        kind = 26;
        Intrinsics.checkNotNullParameter(ixlaVioInfoMapper, "ixlaVioInfoMapper");
        Intrinsics.checkNotNullParameter(serviceMapper, "serviceMapper");
        first = ixlaVioInfoMapper;
        second = serviceMapper;
    }

    public MultiTypeHolder(profilemapping.DtoMapper ixlaVioMapper, ObjectFactory objectFactory) {
        kind = 27;
        Intrinsics.checkNotNullParameter(ixlaVioMapper, "ixlaVioMapper");
        first = ixlaVioMapper;
        second = objectFactory;
    }

    /**
     * The Callable in second is called lazily, and only a non-null result is cached. A null result
     * means it is called again next time. An exception propagates and nothing is cached. An empty
     * array is returned instead of null.
     */
    public final byte[] getBytes() throws Exception {
        if ((byte[]) first == null) {
            Object supplier = second;
            if ((Callable) supplier != null) {
                first = (byte[]) ((Callable) supplier).call();
            }
        }
        byte[] bytes = (byte[]) first;
        return bytes == null ? new byte[0] : bytes;
    }

    /**
     * Returns an empty list when nothing depends on id. The cursor and the statement are released
     * in finally, even if reading fails.
     */
    public final ArrayList getDependentWorkIds(String id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        query.bindString(1, id);
        ((RoomDatabase) first).assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query((RoomDatabase) first, query, false);
        try {
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Number key listeners are returned unchanged. Any other listener is handed to the emoji
     * helper.
     */
    public final KeyListener getKeyListener(KeyListener keyListener) {
        return (keyListener instanceof NumberKeyListener) ?
                keyListener : ((androidx.emoji2.viewsintegration.EmojiEditTextHelper) second).getKeyListener(keyListener);
    }

    /**
     * A non-null first is returned as is. Otherwise the material is derived from the key on each
     * call and is not stored.
     */
    public final KeyData.KeyMaterialType getKeyMaterial() throws GeneralSecurityException {
        KeyData.KeyMaterialType cached = (KeyData.KeyMaterialType) first;
        if (cached != null) {
            return cached;
        }
        com.google.crypto.tink.Key key = (com.google.crypto.tink.Key) second;
        if (key instanceof com.google.crypto.tink.internal.LegacyProtoKey) {
            return ((com.google.crypto.tink.internal.LegacyProtoKey) key).getSerialization(com.google.crypto.tink.InsecureSecretKeyAccess.get()).getKeyMaterialType();
        }
        return com.google.crypto.tink.internal.MutableSerializationRegistry.globalInstance().serializeKey(key, ProtoKeySerialization.class, com.google.crypto.tink.InsecureSecretKeyAccess.get()).getKeyMaterialType();
    }

    /**
     * Returns null when the path is not a readable regular file or loading fails. The IOException
     * is logged at ERROR with the path, not thrown, and the stream is always closed.
     */
    public final Properties loadProperties() {
        try {
            File file = new File((String) first);
            if (file.isFile() && file.canRead()) {
                Properties properties;
                try (InputStream stream = new BufferedInputStream(new FileInputStream(file))) {
                    properties = new Properties();
                    properties.load(stream);
                }
                return properties;
            }
            return null;
        } catch (IOException e) {
            ((ILogger) second).log(SentryLevel.ERROR, e, "Failed to load Sentry configuration from file: %s", (String) first);
            return null;
        }
    }

    /**
     * When emojiCompatEnabled is absent it counts as true. The TypedArray is recycled before the
     * helper is updated, since only the boolean is needed.
     */
    public final void loadAttributes(AttributeSet set, int defStyleAttr) {
        boolean z;
        Context context = ((EditText) first).getContext();
        TypedArray a = context.obtainStyledAttributes(set, androidx.appcompat.R.styleable.AppCompatTextView, defStyleAttr, 0);
        try {
            int i = androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled;
            if (a.hasValue(i)) {
                z = a.getBoolean(i, true);
            }
            else {
                z = true;
            }
        } finally {
            a.recycle();
        }
        ((androidx.emoji2.viewsintegration.EmojiEditTextHelper) second).setEnabled(z);
    }

    /**
     * A null connection is passed back as null without involving the helper.
     */
    public final InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        androidx.emoji2.viewsintegration.EmojiEditTextHelper helper = (androidx.emoji2.viewsintegration.EmojiEditTextHelper) second;
        if (inputConnection == null) {
            return null;
        }
        return helper.onCreateInputConnection(inputConnection, editorInfo);
    }

    public final chat.dto2.SentMessageApiDto toSentMessageApiDto(app.chat.message.SentChatMessage sentChatMessage) {
        Intrinsics.checkNotNullParameter(sentChatMessage, "source");
        chat.UserSender userSender = sentChatMessage.sender;
        Intrinsics.checkNotNullParameter(userSender, "source");

        chat.dto.UserSenderApiDto userSenderApiDto =
                new chat.dto.UserSenderApiDto(
                        userSender.userId,
                        userSender.name,
                        userSender.photo, userSender.url, userSender.phone,
                        userSender.email, userSender.invite
                );
        app.serialization.polymorphic.MessageDataApiDto messageDto = ((android.support.v4.media.d_2) second).a(sentChatMessage.message);
        return new chat.dto2.SentMessageApiDto(userSenderApiDto, messageDto);
    }

    public final app.auth.dto.AuthByPhoneApiDto toAuthApiDto(auth.AuthByPhoneRequest entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        phonenumber.dto.PhoneNumberApiDto phoneNumber = app.mapping.phone.PhoneNumberMapper.toDto(entity.phone);
        app.auth.dto.PushTokenDataApiDto pushTokenData = ((mapping.PushTokenDataMapper) first).map(entity.pushTokenData);
        String code = entity.code;
        return new app.auth.dto.AuthByPhoneApiDto(phoneNumber, code, pushTokenData);
    }

    /**
     * z is stored as the synced flag. The message is stored as a JSON string, using the same
     * serializer that toSentChatMessage decodes with.
     */
    public final SentMessageDbDto toSentMessageDbDto(app.chat.message.SentChatMessage sentChatMessage, boolean z) {
        Intrinsics.checkNotNullParameter(sentChatMessage, "source");
        SentMessageDbDto dbDto = new SentMessageDbDto();
        app.message.Message message = sentChatMessage.message;
        dbDto.setId(message.getId());
        chat.UserSender chatUserSender = sentChatMessage.sender;
        Intrinsics.checkNotNullParameter(chatUserSender, "source");

        UserSenderDbDto userSenderDbDto = new UserSenderDbDto();
        userSenderDbDto.setUserId(chatUserSender.userId);
        userSenderDbDto.setName(chatUserSender.name);
        userSenderDbDto.setPhoto(chatUserSender.photo);
        userSenderDbDto.setUrl(chatUserSender.url);
        userSenderDbDto.setPhone(chatUserSender.phone);
        userSenderDbDto.setEmail(chatUserSender.email);
        userSenderDbDto.setInvite(chatUserSender.invite);

        dbDto.setSender(userSenderDbDto);
        android.support.v4.media.d_2 messageMapper = (android.support.v4.media.d_2) second;
        kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) messageMapper.h;
        String messageData =
                json.encodeToString(app.serialization.polymorphic.MessageDataApiDto.Companion.serializer(), messageMapper.a(message));
        dbDto.setMessage(messageData);
        dbDto.setCreatedAt(sentChatMessage.date);
        dbDto.setWasSent(z);
        return dbDto;
    }

    public final app.story.Story toStory(story.dto.StoryApiDto dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        long id = dto.id;
        String name = dto.name;
        long createdAt = dto.createdAt;
        long updatedAt = dto.updatedAt;
        Long createdBy = dto.createdBy;
        Long updatedBy = dto.updatedBy;
        app.attachment.PromoImage attachment = app.mapping.StatementMapper.toDomain(dto.preview);
        String analyticsTargetName = dto.analyticsTargetName;
        String annotation = dto.annotation;
        Iterable slides = (Iterable) dto.slides;

        ArrayList slideList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(slides, 10));
        for (story.dto.SlideApiDto dto1 : (Iterable<story.dto.SlideApiDto>) slides) {
            app.notification.NotificationMapper slideMapper = (app.notification.NotificationMapper) first;
            Intrinsics.checkNotNullParameter(dto1, "dto");
            long slideId = dto1.slideId;
            String header = dto1.header;
            String body = dto1.body;
            long createdAt1 = dto1.createdAt;
            Long updatedAt1 = dto1.updatedAt;
            Long createdBy1 = dto1.createdBy;
            Long updatedBy1 = dto1.updatedBy;
            long attachmentId = dto1.attachmentId;
            app.attachment.PromoImage attachment1 = app.mapping.StatementMapper.toDomain(dto1.attachment);
            Iterable actionButtons = (Iterable) dto1.actionButtons;
            ArrayList buttonList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(actionButtons, 10));
            for (api.dto.ActionButtonApiDto apiDto : (Iterable<api.dto.ActionButtonApiDto>) actionButtons) {
                buttonList.add(((mapper.DtoMapper) slideMapper.first).toRecord(apiDto));
            }
            Long storyId = dto1.storyId;
            slideList.add(new app.story.Slide(
                    slideId,
                    header,
                    body,
                    storyId, createdAt1,
                    updatedAt1, createdBy1,
                    updatedBy1, attachmentId,
                    attachment1,
                    buttonList
            ));
        }

        boolean isViewed = dto.isViewed;
        boolean isLiked = dto.isLiked;
        long storyViews = dto.storyViews;
        long storyLikes = dto.storyLikes;
        return new app.story.Story(
                id, name, createdAt,
                updatedAt, createdBy, updatedBy,
                attachment, analyticsTargetName, annotation, slideList,
                isViewed, isLiked, storyViews,
                storyLikes
        );
    }

    public final service.TariffDetails toTariffDetails(app.tariff.TariffWithLabelApiDto apiDto) {
        Intrinsics.checkNotNullParameter(apiDto, "source");
        app.tariff.TariffApiDto tariffApiDto = apiDto.tariff;
        app.connection.dto.TariffInfoApiDto apiDto1 = tariffApiDto.tariffInfo;
        app.model.connection.TariffInfo connection = ObjectFactory.mapTariffInfo(apiDto1);
        // Finds the TariffLabel constant whose name equals the label upper-cased with Locale.ROOT,
        // so "x" would match a constant named X. An unknown label leaves the result null rather
        // than failing.
        Iterator iterator = java.util.Arrays.asList(app.model.connection.TariffLabel.values()).iterator();
        Object obj;
        while (true) {
            Iterator entries = iterator;
            if (!entries.hasNext()) {
                obj = null;
                break;
            }
            Object next = entries.next();
            String name = ((app.model.connection.TariffLabel) next).name();
            Locale locale = Locale.ROOT;
            String upperLabel = apiDto.label.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperLabel, "toUpperCase(...)");
            if (Intrinsics.areEqual(name, upperLabel)) {
                obj = next;
                break;
            }
        }
        app.model.connection.TariffLabel label1 = (app.model.connection.TariffLabel) obj;
        String connectionName = connection.name;
        Intrinsics.checkNotNullParameter(connectionName, "name");
        app.model.connection.TariffInfo tariffInfo =
                new app.model.connection.TariffInfo(
                        connection.id,
                        connection.tariffId,
                        connectionName,
                        connection.description,
                        connection.cost,
                        connection.speedDay,
                        connection.speedNight,
                        label1
                );
        Iterable macroServices = (Iterable) tariffApiDto.macroServices;
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(macroServices, 10));
        for (app.connection.ixlavio.TariffIxlaVioDetailsApiDto ixlaVio : (Iterable<app.connection.ixlavio.TariffIxlaVioDetailsApiDto>) macroServices) {
            list.add(((profilemapping.DtoMapper) first).mapTariffIxlaVioDetails(ixlaVio));
        }
        return new service.TariffDetails(tariffInfo, list);
    }

    public final app.office2.Office toOffice(office.dto.OfficeApiDto apiDto) throws IOException {
        Intrinsics.checkNotNullParameter(apiDto, "source");
        long id = apiDto.id;
        String address = apiDto.address;
        double latitude = apiDto.latitude;
        double longitude = apiDto.longitude;
        String city = apiDto.city;
        Iterable businessDays = (Iterable) apiDto.businessDays;
        ArrayList dayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(businessDays, 10));
        for (office.dto.BusinessDayApiDto businessDayApiDto : (Iterable<office.dto.BusinessDayApiDto>) businessDays) {
            Intrinsics.checkNotNullParameter(businessDayApiDto, "source");
            long id1 = businessDayApiDto.id;
            long officeId = businessDayApiDto.officeId;
            Locale locale = Locale.ROOT;
            String weekdayName = businessDayApiDto.weekday.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(weekdayName, "toUpperCase(...)");
            // Weekday names are upper-cased with Locale.ROOT so the default locale cannot change
            // the result. valueOf throws IllegalArgumentException for any name that is not a full
            // day name, so "monday" works and "Mon" fails.
            DayOfWeek weekday = DayOfWeek.valueOf(weekdayName);
            String openTime = businessDayApiDto.openTime;
            String closeTime = businessDayApiDto.closeTime;
            boolean isDayOff = businessDayApiDto.isDayOff;
            dayList.add(new app.office2.BusinessDay(id1, officeId, weekday, openTime, closeTime, isDayOff));
        }

        int capacity = kotlin.collections.MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(dayList, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        // The map is keyed by weekday, so a later day with the same weekday replaces the earlier
        // value. The weekday keeps its first insertion position. Initial capacity is never below
        // 16.
        LinkedHashMap businessDaysGroupedByWeekday = new LinkedHashMap<>(initialCapacity);
        for (Object day : dayList) {
            businessDaysGroupedByWeekday.put(((app.office2.BusinessDay) day).weekday, day);
        }

        Iterable contacts = (Iterable) apiDto.contacts;
        ArrayList contactList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contacts, 10));
        for (office.dto.OfficeContactApiDto contactApiDto : (Iterable<office.dto.OfficeContactApiDto>) contacts) {
            Intrinsics.checkNotNullParameter(contactApiDto, "source");
            long contactId = contactApiDto.id;
            long officeId1 = contactApiDto.officeId;
            StringBuilder stringBuilder = new StringBuilder();
            String phone = contactApiDto.phone;
            int length = phone.length();
            for (int i = 0; i < length; i++) {
                char it = phone.charAt(i);
                if (Character.isDigit(it)) {
                    ((Appendable) stringBuilder).append(it);
                }
            }
            // Only digits are kept, and the last ten form the number. For example, "+12 (345)
            // 678-90-12" gives "123456789012", which splits into code "12" and number
            // "3456789012". Exactly ten digits give an empty code string. Fewer than ten digits
            // make substring throw StringIndexOutOfBoundsException.
            String digitsNumber = stringBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(digitsNumber, "toString(...)");
            // The last ten digits are the subscriber number, the rest is the country code.
            String codeDigits = digitsNumber.substring(0, digitsNumber.length() - 10);
            Intrinsics.checkNotNullExpressionValue(codeDigits, "substring(...)");
            app.phone.PhoneNumberExtension countryCode = app.phone.PhoneNumberExtension.fromString(codeDigits);
            String number = digitsNumber.substring(digitsNumber.length() - 10, digitsNumber.length());
            Intrinsics.checkNotNullExpressionValue(number, "substring(...)");
            app.phone.PhoneNumber phoneNumber = new app.phone.PhoneNumber(countryCode, number);
            contactList.add(new app.office2.OfficeContact(contactId, officeId1, phoneNumber));
        }

        return new app.office2.Office(
                id,
                address,
                latitude,
                longitude,
                city,
                businessDaysGroupedByWeekday,
                contactList
        );
    }

    public final app.chat.message.SentChatMessage toSentChatMessage(SentMessageDbDto sentMessageDbDto) {
        Intrinsics.checkNotNullParameter(sentMessageDbDto, "source");
        UserSenderDbDto userSenderDbDto = sentMessageDbDto.getSender();
        Intrinsics.checkNotNull(userSenderDbDto);
        String userId = userSenderDbDto.getUserId();
        String name = userSenderDbDto.getName();
        String photo = userSenderDbDto.getPhoto();
        String url = userSenderDbDto.getUrl();
        String phone = userSenderDbDto.getPhone();
        String email = userSenderDbDto.getEmail();
        String invite = userSenderDbDto.getInvite();

        chat.UserSender userSender =
                new chat.UserSender(
                        userId,
                        name,
                        photo,
                        url, phone, email,
                        invite
                );
        android.support.v4.media.d_2 messageMapper = (android.support.v4.media.d_2) second;
        String messageData = sentMessageDbDto.getMessage();
        Intrinsics.checkNotNullParameter(messageData, "source");
        kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) messageMapper.h;
        // Decoding uses the serializer that toSentMessageDbDto encoded with, so the two methods
        // form a round trip.
        app.message.Message message = messageMapper.b(
                (app.serialization.polymorphic.MessageDataApiDto) json.decodeFromString(app.serialization.polymorphic.MessageDataApiDto.Companion.serializer(), messageData));
        long date = sentMessageDbDto.getCreatedAt();
        return new app.chat.message.SentChatMessage(
                userSender,
                message,
                date
        );
    }

    /**
     * commit writes synchronously and returns false on failure, which is turned into an
     * IOException. The value is stored under keysetName.
     */
    public final void writeEncryptedKeyset(EncryptedKeyset keyset) throws IOException {
        boolean success
                = ((SharedPreferences.Editor) first).
                putString((String) second, com.google.crypto.tink.subtle.Hex.encode(keyset.toByteArray())).
                commit();

        if (!success) {
            throw new IOException("Failed to write to SharedPreferences");
        }
    }

    /**
     * Same write as writeEncryptedKeyset, under the same preference key, so the two overwrite each
     * other.
     */
    public final void writeKeyset(Keyset keyset) throws IOException {
        boolean success
                = ((SharedPreferences.Editor) first).
                putString((String) second, com.google.crypto.tink.subtle.Hex.encode(keyset.toByteArray())).
                commit();

        if (!success) {
            throw new IOException("Failed to write to SharedPreferences");
        }
    }

    @Override
    public final String toString() {
        // Only kinds 2 and 8 get their own text. Every other kind uses Object.toString.
        switch (kind) {
            case 2: {
                return "Bounds{lower=" + (androidx.core.graphics.Insets) first + " upper=" + (androidx.core.graphics.Insets) second + "}";
            }
            case 8: {
                return "Pair{" + first + " " + second + "}";
            }
        }
        return super.toString();
    }

    @Override
    public final boolean equals(Object o) {
        // For kind 8, equality is checked against an o3.CompatPair, not another holder. Slots
        // compare with null-safe equals.
        switch (kind) {
            case 8: {
                if (o instanceof androidx.core.util.Pair) {
                    androidx.core.util.Pair pair = (androidx.core.util.Pair) o;
                    return (pair.first == first || (pair.first != null && (pair.first.equals(first))))
                            && (pair.second == second || (pair.second != null && (pair.second.equals(second))));
                }
                return false;
            }
        }
        return super.equals(o);
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            case 8: {
                // A null slot contributes 0. The XOR gives (a, b) and (b, a) the same hash.
                return (((first == null) ? 0 : first.hashCode()) ^
                        ((second == null) ? 0 : second.hashCode()));
            }
        }
        return super.hashCode();
    }

    /**
     * Returns the parsed manifest unchanged when the key list is null or empty. Otherwise it keeps
     * only the periods, adaptation sets and representations named by the keys. Each rebuilt
     * adaptation set holds only the requested representations, in ascending key order.
     */
    // Kept as text: this kind filters a DASH manifest (media3's FilteringManifestParser over
    // DashManifest.copy), and media3-exoplayer-dash is not among the build's libraries.
    /*
    @Override
    public final Object parse(Uri uri, i5.LoadableInputStream input) throws IOException {
        s5.Filterable manifest = (s5.Filterable) ((x5.ResponseParser) first).parse(uri, input);
        List streamKeys = (List) second;
        if (streamKeys != null && !streamKeys.isEmpty()) {
            List keys = (List) second;
            n5.ManifestData original = (n5.ManifestData) manifest;

            LinkedList keyQueue = new LinkedList<>(keys);
            // Sorting puts keys in ascending period, then adaptation set, then representation
            // order. The loops below depend on this, because they consume keys strictly in period
            // order.
            Collections.sort(keyQueue);
            // This extra key is appended after sorting so the queue is never empty once the last
            // requested key is polled. The inner loops end on it as long as its indices match no
            // kept period.
            keyQueue.add(new w0_2());
            ArrayList copyPeriods = new ArrayList<>();
            long startMsOfRemovedPeriods = 0L;

            // A period index is kept only if the next queued key names it. Every other period is
            // dropped.
            for (int periodIndex = 0; periodIndex < original.periods.size(); periodIndex++) {
                if (((w0_2) keyQueue.peek()).a == periodIndex) {
                    n5.PeriodData originalPeriod = original.getPeriod(periodIndex);
                    List originalAdaptationSets = originalPeriod.adaptationSets;
                    w0_2 key = (w0_2) keyQueue.poll();
                    int keyPeriodIndex = key.a;
                    ArrayList updatedAdaptationSetList = new ArrayList<>();

                    // Each pass builds one adaptation set from the run of consecutive keys that
                    // share this period and set index.
                    while (true) {
                        int adaptationSetIndex = key.b;
                        n5.AdaptationGroup originalAdaptationSet = (n5.AdaptationGroup) originalAdaptationSets.get(adaptationSetIndex);
                        List originalRepresentations = originalAdaptationSet.representations;
                        ArrayList updatedRepresentationList = new ArrayList<>();

                        do {
                            updatedRepresentationList.add((n5.RepresentationData) originalRepresentations.get(key.c));
                            key = (w0_2) keyQueue.poll();
                        } while (key.a == keyPeriodIndex && key.b == adaptationSetIndex);

                        updatedAdaptationSetList.add(new n5.AdaptationGroup(originalAdaptationSet.id, originalAdaptationSet.type, updatedRepresentationList, originalAdaptationSet.accessibilityDescriptors, originalAdaptationSet.essentialProperties, originalAdaptationSet.supplementalProperties));
                        // If the next key is in the same period but a different set, the loop
                        // repeats with that key. If it is in another period, it goes back on the
                        // front of the queue so the outer loop sees it for that period.
                        if (key.a != keyPeriodIndex) {
                            keyQueue.addFirst(key);
                            copyPeriods.add(new n5.PeriodData(
                                    originalPeriod.id,
                                    originalPeriod.startMs - startMsOfRemovedPeriods,
                                    updatedAdaptationSetList, originalPeriod.eventStreams
                            ));
                            break;
                        }
                    }
                } else {
                    // Dropped periods add their duration to the shift, so later kept periods start
                    // earlier. For example, if period 0 lasts 10000 ms and is dropped, a kept
                    // period 1 at startMs 10000 becomes 0. A duration equal to the Long.MIN_VALUE
                    // + 1 sentinel adds nothing.
                    long periodDurationMs = original.getPeriodDurationMs(periodIndex);
                    if (periodDurationMs != -9223372036854775807L) {
                        startMsOfRemovedPeriods += periodDurationMs;
                    }
                }
            }

            long durationMs = original.durationMs;
            // The total duration shrinks by the same shift, unless it is the sentinel, which
            // passes through unchanged.
            long updatedDurationMs = durationMs != -9223372036854775807L ? durationMs - startMsOfRemovedPeriods : -9223372036854775807L;

            manifest =
                    new n5.ManifestData(
                            original.availabilityStartTimeMs, updatedDurationMs,
                            original.minBufferTimeMs, original.dynamic,
                            original.minUpdatePeriodMs, original.timeShiftBufferDepthMs,
                            original.suggestedPresentationDelayMs, original.publishTimeMs, original.programInformation,
                            original.utcTiming, original.serviceDescription,
                            original.location, copyPeriods
                    );
        }
        return manifest;
    }
    */

    /**
     * Scans at most 20000 bytes ahead of the current position, or fewer near the end. It only
     * peeks, so the input position is not moved. Each pack whose SCR is readable is mapped through
     * the TimeAdjuster in first and compared with the target j.
     */
    // Kept as text: this kind is media3's MPEG-PS SCR seeker; the seeker interface it implements is
    // protected in BinarySearchSeeker and its SCR reader (PsDurationReader) is package-private.
    /*
    @Override
    public final b6.SearchResult searchTimestamp(b6.SeekInput inputStream, long j) throws AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource$RawResourceDataSourceException, UdpDataSource$UdpDataSourceException, EOFException, InterruptedIOException {
        final long streamPosition = inputStream.getPosition();
        final int bytesToSearch =
                (int) Math.min(20000L, inputStream.getLength() - streamPosition);
        ((g5.ParsableBytes) second).reset(bytesToSearch);
        inputStream.peekFully(((g5.ParsableBytes) second).data, 0, bytesToSearch);
        final g5.ParsableBytes scratchBuffer = (g5.ParsableBytes) second;
        int lastPackEndPosition = -1;
        int lastValidPacketStartPosition = -1;
        long lastScrTimeUs = -9223372036854775807L;
        // 442 is 0x1BA, so a 4-byte peek equal to it is the pack start code 00 00 01 BA. Any other
        // value moves the search forward a single byte.
        while (scratchBuffer.bytesLeft() >= 4) {
            byte[] data = scratchBuffer.data;
            if (f6.PeekUtil.peekIntAt(scratchBuffer.position, data) != 442) {
                scratchBuffer.skipBytes(1);
                continue;
            }
            scratchBuffer.skipBytes(4);
            final long scrValue = f7.ScrReader.readScrValue(scratchBuffer);
            if (scrValue != -9223372036854775807L) {
                final long scrTimeUs = ((TimeAdjuster) first).adjustTimestamp(scrValue);
                // If this is the first SCR found, the result carries its time and the start of the
                // window. Otherwise it carries the start of the last pack whose time was below j.
                if (scrTimeUs > j) {
                    return lastScrTimeUs == -9223372036854775807L
                            ? new b6.SearchResult(scrTimeUs, streamPosition, -1)
                            : new b6.SearchResult(
                            -9223372036854775807L, (streamPosition + lastValidPacketStartPosition),
                            0
                    );
                }
                // A pack less than 100000 µs before the target counts as close enough. For
                // example, with j = 5000000 an SCR of 4950000 returns this position, while 4800000
                // is recorded and the scan goes on.
                if ((100000L + scrTimeUs) > j) {
                    return new b6.SearchResult(
                            -9223372036854775807L,
                            (streamPosition + scratchBuffer.position), 0);
                }
                lastValidPacketStartPosition = scratchBuffer.position;
                lastScrTimeUs = scrTimeUs;
            }
            int limit = scratchBuffer.limit;
            skipPack:
            {
                // Any header that would run past the buffer sends the position to the limit, which
                // ends the scan.
                if (scratchBuffer.bytesLeft() < 10) {
                    scratchBuffer.setPosition(limit);
                } else {
                    // Nine bytes follow the SCR. The low three bits of the byte after them give 0
                    // to 7 stuffing bytes.
                    scratchBuffer.skipBytes(9);
                    // Skip the stuffing bytes.
                    final int stuffingLength = scratchBuffer.readUnsignedByte() & 7;
                    if (scratchBuffer.bytesLeft() < stuffingLength) {
                        scratchBuffer.setPosition(limit);
                    } else {
                        scratchBuffer.skipBytes(stuffingLength);

                        if (scratchBuffer.bytesLeft() >= 4) {
                            // Skip the system header if present.
                            byte[] headerData = scratchBuffer.data;
                            if (f6.PeekUtil.peekIntAt(scratchBuffer.position, headerData) == 443) {
                                scratchBuffer.skipBytes(4);
                                int systemHeaderLength = scratchBuffer.readUnsignedShort();
                                if (scratchBuffer.bytesLeft() < systemHeaderLength) {
                                    scratchBuffer.setPosition(limit);
                                    break skipPack;
                                }
                                scratchBuffer.skipBytes(systemHeaderLength);
                            }

                            // Skip any padding and PES packets in the pack.
                            while (scratchBuffer.bytesLeft() >= 4) {
                                byte[] packetData = scratchBuffer.data;
                                int otherStartCode = f6.PeekUtil.peekIntAt(scratchBuffer.position, packetData);
                                // The loop stops at the next pack (0x1BA), at 0x1B9, or at any
                                // four bytes that do not begin 00 00 01.
                                if (otherStartCode == 442
                                        || otherStartCode == 441
                                        || (otherStartCode >>> 8) != 1
                                ) {
                                    break;
                                }

                                scratchBuffer.skipBytes(4);
                                if (scratchBuffer.bytesLeft() < 2) {
                                    scratchBuffer.setPosition(limit);
                                    break;
                                }
                                int pesPacketLength = scratchBuffer.readUnsignedShort();
                                // A PES length that runs past the buffer is clamped to the limit
                                // rather than failing.
                                scratchBuffer.setPosition(Math.min(scratchBuffer.limit, scratchBuffer.position + pesPacketLength));
                            }
                        } else {
                            scratchBuffer.setPosition(limit);
                        }
                    }
                }
            }
            lastPackEndPosition = scratchBuffer.position;
        }
        // When no pack ahead of the target was found, the result is the last SCR seen, with the
        // position just after that pack. With no SCR at all, it is NOT_FOUND.
        return lastScrTimeUs != -9223372036854775807L ? new b6.SearchResult(lastScrTimeUs, (streamPosition + lastPackEndPosition), -2)
                : b6.SearchResult.NOT_FOUND;
    }
    */

    public final void onSeekFinished() {
        // Swapping in the shared empty array drops the scratch data held since the last search.
        ParsableByteArray buffer = (ParsableByteArray) second;
        byte[] empty = Util.EMPTY_BYTE_ARRAY;
        buffer.reset(empty, empty.length);
    }

    /**
     * Layout is schemeIdUri, 0, value (null written as empty), 0, durationMs as 8 big-endian
     * bytes, id as 8 bytes, then messageData. writeBytes keeps only the low eight bits of each
     * char. For example, scheme "a" with a null value gives 1+1+0+1+8+8 = 19 bytes plus the data.
     */
    public final byte[] encode(androidx.media3.extractor.metadata.emsg.EventMessage eventMessage) {
        ((ByteArrayOutputStream) first).reset();
        try {
            ((DataOutputStream) second).writeBytes(eventMessage.schemeIdUri);
            ((DataOutputStream) second).writeByte(0);
            String value = eventMessage.value;
            String string = value == null ? "" : value;
            ((DataOutputStream) second).writeBytes(string);
            ((DataOutputStream) second).writeByte(0);
            ((DataOutputStream) second).writeLong(eventMessage.durationMs);
            ((DataOutputStream) second).writeLong(eventMessage.id);
            ((DataOutputStream) second).write(eventMessage.messageData);
            ((DataOutputStream) second).flush();
            return ((ByteArrayOutputStream) first).toByteArray();
        } catch (IOException e) {
            // The in-memory streams are not expected to fail, so any IOException is rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * Registers one signature under the key "class.name(params)ret". A later call with the same
     * key replaces the earlier entry.
     */
    // Kept as text: this kind is kotlin-reflect's signature-enhancement builder, whose table,
    // function builder and their fields are private to kotlin-reflect; Java outside it can't reach them.
    /*
    public final void defineFunction(String fqCn, String name, Function1 init) {
        Map symbols = ((SignatureTable) second).signatures;

        gg.FunctionBuilder builder =
                new gg.FunctionBuilder(this, fqCn, name);
        // The builder is filled by init before any of its fields are read.
        init.invoke(builder);

        String currentClass
                = (String) first;

        ArrayList parameters = builder.parameters;
        ArrayList parametersTypesName
                = new ArrayList<>(re.CollectionUtils.collectionSizeOrDefault(parameters, 10));
        for (qe.ProgressEvent param : (ArrayList<qe.ProgressEvent>) parameters) {
            parametersTypesName.add((String) param.first);
        }

        String res = (String) builder.returnType.first;
        String funcName = builder.name;

        td.a_2.p(funcName, "name");
        td.a_2.p(res, "ret");

        // A return type longer than one character is wrapped as L...; so "java/lang/String"
        // becomes "Ljava/lang/String;". A one-character type such as "V" is kept as is. Parameter
        // type names are joined with no separator.
        String descriptor = new StringBuilder().append(funcName).append('(')
                .append(re.ByteListUtilsKt.joinToString(parametersTypesName, "", null, null, ProfileDbResponse.INSTANCE, 30))
                .append(')').append(res.length() > 1 ? animation.HashCombiner.concat("L", res, ';') : res).toString();

        td.a_2.p(currentClass, "internalName");
        td.a_2.p(descriptor, "jvmDescriptor");
        String key = currentClass + "." + descriptor;

        gg.TypeInfo resultType = (gg.TypeInfo) builder.returnType.second;

        ArrayList parametersType
                = new ArrayList<>(re.CollectionUtils.collectionSizeOrDefault(parameters, 10));
        for (qe.ProgressEvent param : (ArrayList<qe.ProgressEvent>) parameters) {
            parametersType.add((gg.TypeInfo) param.second);
        }
        boolean needsLowering = builder.needsLowering;

        symbols.put(key, new gg.PredefinedSignature(resultType, parametersType, needsLowering));
    }
    */
}
