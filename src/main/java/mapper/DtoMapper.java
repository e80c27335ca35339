package mapper;

import billing.Payment;
import billing.PaymentMethod;
import billing.PaymentMethodType;
import billing.StatsResponse;

import deeplink.DeepLinkMapper;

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

import io.sentry.hints.i_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import zaltarex.ZaltarexPackMapper;

import qe.k_2;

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

/**
 * Holds one delegate, whose type depends on the constructor used. Each mapping method casts the
 * field to the type it needs, so calling a method that does not match the constructor throws
 * ClassCastException.
 */
public final class DtoMapper {
    // The single mapper this instance delegates to; which one depends on the constructor used.
    public final Object mapper;

    public DtoMapper(i_2 paymentMethodMapper) {
        this.mapper = paymentMethodMapper;
    }

    public DtoMapper(DtoMapper appLinkMapper) {
        this.mapper = appLinkMapper;
    }

    public DtoMapper(ZaltarexPackMapper zaltarexPackMapper) {
        this.mapper = zaltarexPackMapper;
    }

    public DtoMapper(DeepLinkMapper deepLinkMapper) {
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

    /**
     * Keeps the order of the stats list, and each part pairs the mapped macro service with its
     * discount sum. The total is copied from the DTO, not summed from the parts.
     */
    public final StatsResponse toListModel(StatsResponseApiDto dto) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dto, "dto");
        Iterable stats = dto.getStats();
        ArrayList parts = new ArrayList(re.r_2.w2(stats, 10));
        for (Object obj : stats) {
            StatResponsePart statResponsePart = (StatResponsePart) obj;
            parts.add(new k_2(((IxlaVioInfoMapper) this.mapper).mapFromDto(statResponsePart.getIxlaVio()), statResponsePart.getDiscountsSum()));
        }
        return new StatsResponse(dto.getTotalSum(), parts);
    }

    public final Payment toServiceModel(PaymentApiDto dto) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dto, "dto");
        long id = dto.getId();
        long accountId = dto.getAccountId();
        float sum = dto.getSum();
        long paymentDate = dto.getPaymentDate();
        // null check on the payment method mapper; the mapping is done inline
        ((i_2) this.mapper).getClass();
        PaymentMethodApiDto paymentMethodDto = dto.getPaymentMethod();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentMethodDto, "dto");
        long paymentMethodId = paymentMethodDto.getId();
        long methodId = paymentMethodDto.getMethodId();
        String methodName = paymentMethodDto.getName();
        // Locale.ROOT makes upper-casing independent of the device locale, so the same input gives
        // the same constant name everywhere. Locale rules can otherwise change letters, for
        // example the Turkish dotted i.
        String typeName = paymentMethodDto.getType().toUpperCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(typeName, "toUpperCase(...)");
        // valueOf throws IllegalArgumentException for any type that, after upper-casing, matches
        // no PaymentMethodType constant.
        PaymentMethod paymentMethod = new PaymentMethod(paymentMethodId, methodId, methodName, PaymentMethodType.valueOf(typeName), paymentMethodDto.getCommentForUser(), paymentMethodDto.getIcon());
        String url = dto.getUrl();
        return new Payment(id, accountId, sum, paymentDate, paymentMethod, url);
    }

    /**
     * The nested app link is optional. When it is null the record's link is null and the delegate
     * is never used.
     */
    public final ActionButton toRecord(ActionButtonApiDto dto) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dto, "dto");
        long id = dto.getId();
        String body = dto.getBody();
        long appLinkId = dto.getAppLinkId();
        AppLinkApiDto appLinkDto = dto.getAppLink();
        AppLink linkRecord = null;
        if (appLinkDto != null) {
            linkRecord = ((DtoMapper) this.mapper).toLinkRecord(appLinkDto);
        }
        return new ActionButton(id, body, appLinkId, linkRecord, dto.getCreatedBy(), dto.getUpdatedBy());
    }

    /**
     * deepLinkId is copied as given. The deep link model is built only from the nested object and
     * stays null when that is absent.
     */
    public final AppLink toLinkRecord(AppLinkApiDto source) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        long id = source.getId();
        String typeName = source.getType().toUpperCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(typeName, "toUpperCase(...)");
        AppLinkType type = AppLinkType.valueOf(typeName);
        Long deepLinkId = source.getDeepLinkId();
        String httpLink = source.getHttpLink();
        DeepLinkApiDto deepLink = source.getDeepLink();
        DeepLink deepLinkModel = null;
        if (deepLink != null) {
            ((DeepLinkMapper) this.mapper).getClass();
            deepLinkModel = new DeepLink(deepLink.getId(), deepLink.getLink(), deepLink.getTitle(), deepLink.getDescription(), deepLink.getCreatedAt(), deepLink.getUpdatedAt(), deepLink.getCreatedBy(), deepLink.getUpdatedBy());
        }
        return new AppLink(id, type, deepLinkId, httpLink, deepLinkModel);
    }

    /**
     * Maps both lists separately with the same delegate, keeping each list's order. The two
     * results are not merged.
     */
    public final ZaltarexAvailablePacksResponse toPairModel(ZaltarexAvailablePacksApiResponse source) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        Iterable packs = source.getPacks();
        ArrayList packModels = new ArrayList(re.r_2.w2(packs, 10));
        Iterator packIterator = packs.iterator();
        while (packIterator.hasNext()) {
            packModels.add(((ZaltarexPackMapper) this.mapper).toModel((ZaltarexPackApiDto) packIterator.next()));
        }
        Iterable tariffPacks = source.getTariffPacks();
        ArrayList tariffPackModels = new ArrayList(re.r_2.w2(tariffPacks, 10));
        Iterator tariffPackIterator = tariffPacks.iterator();
        while (tariffPackIterator.hasNext()) {
            tariffPackModels.add(((ZaltarexPackMapper) this.mapper).toModel((ZaltarexPackApiDto) tariffPackIterator.next()));
        }
        return new ZaltarexAvailablePacksResponse(packModels, tariffPackModels);
    }

    /**
     * Type and status are upper-cased with Locale.ROOT before valueOf, so an unknown value throws
     * IllegalArgumentException. A null address gives a null address in the record.
     */
    public final Statement toProfileRecord(LanbeTixDto source) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        long id = source.getId();
        Long docsId = source.getDocsId();
        long connectionId = source.getConnectionId();
        String typeName = source.getType().toUpperCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(typeName, "toUpperCase(...)");
        StatementType type = StatementType.valueOf(typeName);
        String statusName = source.getStatus().toUpperCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusName, "toUpperCase(...)");
        StatementStatus status = StatementStatus.valueOf(statusName);
        long creationDatetime = source.getCreationDatetime();
        Long statusChangeDatetime = source.getStatusChangeDatetime();
        Long lastAccess = source.getLastAccess();
        String statement = source.getStatement();
        String direction = source.getDirection();
        String login = source.getLogin();
        AddressApiDto address = source.getAddress();
        return new Statement(id, docsId, connectionId, type, status, creationDatetime, statusChangeDatetime, lastAccess, statement, direction, login, address != null ? ((CityResponseMapper) this.mapper).toRecord(address) : null);
    }
}
