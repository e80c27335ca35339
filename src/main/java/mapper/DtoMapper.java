/*
 * Converts several network DTOs into app models, with each instance handling one kind of
 * conversion. Each constructor stores a different collaborator in the single mapper field, and
 * each method casts that field to the type it needs: toListModel needs an IxlaVioInfoMapper,
 * toPairModel a ZaltarexPackMapper, toProfileRecord a CityResponseMapper when an address is
 * present, toLinkRecord an ObjectFactory when a deep link is present, and toRecord another
 * DtoMapper. A casting method called on an instance built with a different collaborator fails with
 * ClassCastException. Enum fields arrive as strings and are upper-cased with Locale.ROOT before
 * valueOf.
 */
package mapper;

import billing.Payment;
import billing.PaymentMethod;
import billing.PaymentMethodType;
import billing.StatsResponse;

import factory.ObjectFactory;

import app.address2.AddressApiDto;
import app.mapper2.CityResponseMapper;
import app.mapping.macro.IxlaVioInfoMapper;
import app.mapping.phone.PhoneNumberService;
import app.model.ActionButton;
import app.model.AppLink;
import app.model.AppLinkType;
import app.model.DeepLink;
import app.statement.model.Statement;
import app.statement.model.StatementStatus;
import app.statement.model.StatementType;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import zaltarex.ZaltarexPackMapper;

import kotlin.Pair;

import zaltarex.dto.ZaltarexAvailablePacksApiResponse;
import zaltarex.dto.ZaltarexPackApiDto;
import zaltarex.dto2.ZaltarexAvailablePacksResponse;

import lanbetix.LanbeTixDto;

import statistics.net.dto.PaymentApiDto;
import statistics.net.dto.PaymentMethodApiDto;
import statistics.net.dto.StatResponsePart;
import statistics.net.dto.StatsResponseApiDto;

import api.dto.ActionButtonApiDto;
import api.dto.AppLinkApiDto;
import api.dto.DeepLinkApiDto;

public final class DtoMapper {
    // The single mapper this instance delegates to; which one depends on the constructor used.
    public final Object mapper;

    /**
     * Only the last three constructors reject null up front; with the others, a null surfaces only
     * when a method dereferences the field.
     */
    public DtoMapper(Object paymentMethodMapper) {
        this.mapper = paymentMethodMapper;
    }

    /**
     * Used by toRecord: the given mapper converts each button's app link, so it must itself hold
     * an ObjectFactory whenever links carry deep links.
     */
    public DtoMapper(DtoMapper appLinkMapper) {
        this.mapper = appLinkMapper;
    }

    public DtoMapper(ZaltarexPackMapper zaltarexPackMapper) {
        this.mapper = zaltarexPackMapper;
    }

    public DtoMapper(ObjectFactory deepLinkMapper) {
        this.mapper = deepLinkMapper;
    }

    public DtoMapper(IxlaVioInfoMapper ixlaVioInfoMapper) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ixlaVioInfoMapper, "ixlaVioInfoMapper");
        this.mapper = ixlaVioInfoMapper;
    }

    public DtoMapper(PhoneNumberService phoneNumberDataMapper) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneNumberDataMapper, "phoneNumberDataMapper");
        this.mapper = phoneNumberDataMapper;
    }

    public DtoMapper(CityResponseMapper addressMapper) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addressMapper, "addressMapper");
        this.mapper = addressMapper;
    }

    public final StatsResponse toListModel(StatsResponseApiDto dto) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dto, "dto");
        Iterable stats = dto.stat;
        // collectionSizeOrDefault presizes the list to the source size when the source is a
        // Collection, and to 10 otherwise.
        ArrayList parts = new ArrayList(CollectionsKt.collectionSizeOrDefault(stats, 10));
        for (Object obj : stats) {
            StatResponsePart statResponsePart = (StatResponsePart) obj;
            // Each part becomes a pair of its mapped ixlaVio value and its discountsSum, in source
            // order; an empty stat list gives an empty list of parts.
            parts.add(new Pair(((IxlaVioInfoMapper) this.mapper).mapFromDto(statResponsePart.ixlaVio), statResponsePart.discountsSum));
        }
        return new StatsResponse(dto.totalSum, parts);
    }

    public final Payment toServiceModel(PaymentApiDto dto) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dto, "dto");
        long id = dto.id;
        long accountId = dto.accountId;
        float sum = dto.sum;
        long paymentDate = dto.paymentDate;
        // null check on the payment method mapper; the mapping is done inline
        this.mapper.getClass();
        PaymentMethodApiDto paymentMethodDto = dto.paymentMethod;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentMethodDto, "dto");
        long paymentMethodId = paymentMethodDto.id;
        long methodId = paymentMethodDto.methodId;
        String methodName = paymentMethodDto.name;
        // Locale.ROOT keeps the upper-casing independent of the default locale, so "ab" is always
        // looked up as "AB"; a name with no matching PaymentMethodType constant makes valueOf
        // throw IllegalArgumentException.
        String typeName = paymentMethodDto.type.toUpperCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(typeName, "toUpperCase(...)");
        // The payment method is built right here from its DTO, copying id, methodId, name, comment
        // and icon unchanged.
        PaymentMethod paymentMethod = new PaymentMethod(paymentMethodId, methodId, methodName, PaymentMethodType.valueOf(typeName), paymentMethodDto.commentForUser, paymentMethodDto.icon);
        String url = dto.url;
        return new Payment(id, accountId, sum, paymentDate, paymentMethod, url);
    }

    public final ActionButton toRecord(ActionButtonApiDto dto) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dto, "dto");
        long id = dto.id;
        String body = dto.body;
        long appLinkId = dto.appLinkId;
        AppLinkApiDto appLinkDto = dto.appLink;
        AppLink linkRecord = null;
        // A button without an app link keeps a null link; otherwise the nested mapper converts the
        // link, and any deep link in it, through toLinkRecord.
        if (appLinkDto != null) {
            linkRecord = ((DtoMapper) this.mapper).toLinkRecord(appLinkDto);
        }
        return new ActionButton(id, body, appLinkId, linkRecord, dto.createdBy, dto.updatedBy);
    }

    public final AppLink toLinkRecord(AppLinkApiDto source) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        long id = source.id;
        String typeName = source.type.toUpperCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(typeName, "toUpperCase(...)");
        // The link type is resolved the same way as payment method types: upper-cased, then passed
        // to valueOf, which throws on an unknown name.
        AppLinkType type = AppLinkType.valueOf(typeName);
        Long deepLinkId = source.deepLinkId;
        String httpLink = source.httpLink;
        DeepLinkApiDto deepLink = source.deepLink;
        DeepLink deepLinkModel = null;
        // The ObjectFactory cast happens only when a deep link is present, so an instance holding
        // another collaborator can still convert links that have none.
        if (deepLink != null) {
            ((ObjectFactory) this.mapper).getClass();
            deepLinkModel = new DeepLink(deepLink.id, deepLink.link, deepLink.title, deepLink.description, deepLink.createdAt, deepLink.updatedAt, deepLink.createdBy, deepLink.updatedBy);
        }
        return new AppLink(id, type, deepLinkId, httpLink, deepLinkModel);
    }

    public final ZaltarexAvailablePacksResponse toPairModel(ZaltarexAvailablePacksApiResponse source) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        Iterable packs = source.packs;
        // packs and tariffPacks go through the same pack mapper into two separate lists, each
        // keeping its source order.
        ArrayList packModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(packs, 10));
        Iterator packIterator = packs.iterator();
        while (packIterator.hasNext()) {
            packModels.add(((ZaltarexPackMapper) this.mapper).toModel((ZaltarexPackApiDto) packIterator.next()));
        }
        Iterable tariffPacks = source.tariffPacks;
        ArrayList tariffPackModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(tariffPacks, 10));
        Iterator tariffPackIterator = tariffPacks.iterator();
        while (tariffPackIterator.hasNext()) {
            tariffPackModels.add(((ZaltarexPackMapper) this.mapper).toModel((ZaltarexPackApiDto) tariffPackIterator.next()));
        }
        return new ZaltarexAvailablePacksResponse(packModels, tariffPackModels);
    }

    public final Statement toProfileRecord(LanbeTixDto source) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        long id = source.id;
        Long docsId = source.docsId;
        long connectionId = source.connectionId;
        String typeName = source.type.toUpperCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(typeName, "toUpperCase(...)");
        // Both type and status are upper-cased and resolved with valueOf, so if either fails to
        // match its enum, the method throws before any Statement is built.
        StatementType type = StatementType.valueOf(typeName);
        String statusName = source.status.toUpperCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusName, "toUpperCase(...)");
        StatementStatus status = StatementStatus.valueOf(statusName);
        long creationDatetime = source.creationDatetime;
        Long statusChangeDatetime = source.statusChangeDatetime;
        Long lastAccess = source.lastAccess;
        String statement = source.statement;
        String direction = source.direction;
        String login = source.login;
        AddressApiDto address = source.address;
        // Only a non-null address goes through the CityResponseMapper; a missing one stays null
        // and the mapper field is never touched.
        return new Statement(id, docsId, connectionId, type, status, creationDatetime, statusChangeDatetime, lastAccess, statement, direction, login, address != null ? ((CityResponseMapper) this.mapper).map(address) : null);
    }
}
