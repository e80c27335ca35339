/*
 * Turns a NotificationApiDto into a Notification2 by parsing the type text into NotificationType
 * and copying each deeplink into a NotificationDeeplink. The two untyped fields hold whichever
 * pair a constructor received. toNotification casts first to DeeplinkMapper and second to
 * ErrorReporter, so it works only on instances built with the second constructor. An unknown type
 * name never aborts the mapping.
 */
package app.notification;

import java.util.ArrayList;
import java.util.Locale;

import mapper.DtoMapper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ru.telvotia.esys.shared.core.data.error.MissingTypeException;

import app.logging.ErrorReporter;
import app.mapping.StatementMapper;
import app.model.NotificationType;
import app.notification.model.Notification2;
import app.notification.model.NotificationDeeplink;
import app.notification2.NotificationApiDto;
import app.notification2.NotificationDeeplinkApiDto;

public final class NotificationMapper {
    public final Object first;
    public final Object second;

    /**
     * Only attachmentMapper is checked for null; dtoMapper is stored as given.
     */
    public NotificationMapper(final DtoMapper dtoMapper, final StatementMapper attachmentMapper) {
        super();
        Intrinsics.checkNotNullParameter(attachmentMapper, "attachmentMapper");
        this.first = dtoMapper;
        this.second = attachmentMapper;
    }

    public NotificationMapper(final DeeplinkMapper deeplinkMapper, final ErrorReporter errorReporter) {
        super();
        this.first = deeplinkMapper;
        this.second = errorReporter;
    }

    public final Notification2 toNotification(final NotificationApiDto source) {
        Intrinsics.checkNotNullParameter(source, "source");
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps the case conversion independent of the device locale, so "info"
        // becomes "INFO" on every device before valueOf matches it against constant names.
        String typeName = source.type.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(typeName, "toUpperCase(...)");
        long id = source.id;
        String title = source.title;
        String body = source.body;
        NotificationType type;
        try {
            type = NotificationType.valueOf(typeName);
        } catch (IllegalArgumentException e) {
            ((ErrorReporter) this.second).captureException(new MissingTypeException("Notification", "type", typeName, e));
            // The failed name is reported with the entity, field and uppercased value wrapped
            // around the valueOf exception, and mapping continues with UNDEFINED.
            type = NotificationType.UNDEFINED;
        }

        long userId = source.userId;
        Long readAt = source.readAt;
        long sendAt = source.sendAt;
        long createdAt = source.createdAt;
        long updatedAt = source.updatedAt;
        Iterable deeplinks = (Iterable) source.deeplinks;
        // Sized to the deeplink count when the source is a Collection, otherwise to 10.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(deeplinks, 10));

        for (NotificationDeeplinkApiDto deeplink : (Iterable<NotificationDeeplinkApiDto>) deeplinks) {
            ((DeeplinkMapper) this.first).getClass();
            Intrinsics.checkNotNullParameter(deeplink, "source");
            list.add(new NotificationDeeplink(deeplink.text, deeplink.deeplink));
        }

        return new Notification2(id, title, body, type, userId, readAt, sendAt, createdAt, updatedAt, list);
    }
}
