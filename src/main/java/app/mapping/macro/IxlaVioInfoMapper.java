/*
 * Converts IxlaVioInfo to and from a ConnectionRecord, which holds type and group as enum-name
 * strings, and maps the API DTO into IxlaVioInfo. The record path is strict: names go out with
 * name() and come back with valueOf, and nothing catches a bad name. The DTO path is lenient: it
 * upper-cases the strings, reports an unknown type or group to the ErrorReporter as a
 * MissingTypeException, and falls back to IxlaVioType.UNDEFINED or IxlaVioGroup.DEFAULT so an
 * unknown value does not abort the mapping.
 */
package app.mapping.macro;

import app.connection.model.ConnectionRecord;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.logging.ErrorReporter;

import macro.IxlaVioGroup;
import macro.IxlaVioInfo;
import macro.IxlaVioType;

import ixlavio.IxlaVioInfoApiDto;

import ru.telvotia.esys.shared.core.data.error.MissingTypeException;

public final class IxlaVioInfoMapper {
    public final ErrorReporter errorReporter;

    /**
     * A null stored group maps to DEFAULT; an unknown type or group name makes valueOf throw
     * IllegalArgumentException, which propagates to the caller.
     */
    public static IxlaVioInfo readIxlaVio(ConnectionRecord connectionRecord) {
        IxlaVioGroup ixlaVioGroup;
        long id = connectionRecord.getId();
        IxlaVioType ixlaVioType = IxlaVioType.valueOf(connectionRecord.getType());
        String groupName = connectionRecord.getGroup();
        if (groupName == null || (ixlaVioGroup = IxlaVioGroup.valueOf(groupName)) == null) {
            ixlaVioGroup = IxlaVioGroup.DEFAULT;
        }
        return new IxlaVioInfo(id, ixlaVioType, ixlaVioGroup);
    }

    /**
     * Writes enum names, which readIxlaVio parses back with valueOf, so the two must stay
     * symmetric.
     */
    public static void writeIxlaVio(IxlaVioInfo ixlaVioInfo, ConnectionRecord connectionRecord) {
        Intrinsics.checkNotNullParameter(ixlaVioInfo, "source");
        connectionRecord.setId(ixlaVioInfo.id);
        connectionRecord.setType(ixlaVioInfo.type.name());
        connectionRecord.setGroup(ixlaVioInfo.group.name());
    }

    public IxlaVioInfoMapper(ErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
    }

    public final IxlaVioInfo mapFromDto(IxlaVioInfoApiDto ixlaVioInfoApiDto) {
        String group;
        IxlaVioType ixlaVioType;
        IxlaVioGroup ixlaVioGroup;
        Intrinsics.checkNotNullParameter(ixlaVioInfoApiDto, "source");
        // Locale.ROOT keeps case mapping independent of the device locale, so "tv24h" becomes
        // "TV24H" before the name lookup on any device.
        String type = ixlaVioInfoApiDto.type.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(type, "toUpperCase(...)");
        String rawGroup = ixlaVioInfoApiDto.group;
        if (rawGroup != null) {
            group = rawGroup.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(group, "toUpperCase(...)");
        } else {
            group = null;
        }
        try {
            // An enum constant cannot start with a digit, so the API value "24HTV" is mapped by
            // hand to TV24H; for example "24htv" upper-cases to "24HTV" and lands here.
            if (Intrinsics.areEqual(type, "24HTV")) {
                ixlaVioType = IxlaVioType.TV24H;
            } else {
                ixlaVioType = IxlaVioType.valueOf(type);
            }
        } catch (IllegalArgumentException e) {
            this.errorReporter.captureException(new MissingTypeException("IxlaVioInfo", "type", type, e));
            ixlaVioType = IxlaVioType.UNDEFINED;
        }
        if (group != null) {
            try {
                ixlaVioGroup = IxlaVioGroup.valueOf(group);
            } catch (IllegalArgumentException e2) {
                // An unknown group is reported the same way as an unknown type, then replaced by
                // DEFAULT below, just as a missing group is.
                this.errorReporter.captureException(new MissingTypeException("IxlaVioInfo", "group", group, e2));
                ixlaVioGroup = null;
            }
            if (ixlaVioGroup == null) {
                ixlaVioGroup = IxlaVioGroup.DEFAULT;
            }
        } else {
            ixlaVioGroup = IxlaVioGroup.DEFAULT;
        }
        return new IxlaVioInfo(ixlaVioInfoApiDto.id, ixlaVioType, ixlaVioGroup);
    }
}
