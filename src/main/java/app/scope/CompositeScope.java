/*
 * Packs three untyped slots and an int kind into one object, and each constructor fixes the kind
 * and what the slots hold. Methods cast the slots to the types their kind expects, so calling a
 * method on an instance of another kind fails with a ClassCastException. For scope instances (kind
 * 3), getters look in current, then isolation, then global. Merged collections are built in
 * global, isolation, current order, and writes go to the scope that scopeFor(null) picks from the
 * options' default scope type. Mapper kinds turn API DTOs into domain models through the
 * collaborators in their slots: a kind 16 instance needs a kind 11 instance in isolation, and a
 * kind 12 instance needs a kind 13 one. Realm kinds 1 and 2 hold a native pointer or a set of
 * tracked frozen references, and kind 6 is the encode callback that hands a payload to a polling
 * transport.
 */
package app.scope;

import app.mapper2.CityResponseMapper;
import app.address.Address;
import kotlin.ranges.IntRange;
import kotlinx.atomicfu.AtomicBoolean;
import kotlinx.atomicfu.AtomicRef;
import kotlinx.atomicfu.TraceBase;
import app.attachment2.AttachmentApiDto;
import app.mapping.StatementMapper;
import service.attributes.IxlaVioAttributes;
import app.dto.ixlavio.IxlaVioAttributesApiDto;
import blockdto.ResponseDto;
import io.socket.engineio.parser.Parser;
import kotlin.collections.CollectionsKt;
import kotlinx.atomicfu.AtomicFU;
import app.model.connection.Connection;
import app.model.connection.ConnectionTariff;
import app.model.connection.TariffInfo;
import app.model.connection.TariffIxlaVio;
import app.connection.dto2.ConnectionDetailsApiDto;
import app.connection.dto2.ConnectionTariffDetailsApiDto;
import app.connection.dto.ConnectionApiDto;
import app.connection.dto.ConnectionTariffApiDto;
import app.connection.dto.TariffIxlaVioApiDto;
import mapper.ContactMapper;
import editor.content.ContentBlocks;
import dates.DateFormatter;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import billing.Discount;
import billing.DiscountType;
import discountdto.DiscountApiDto;
import app.dependencies.EditorDocumentMapper;
import factory.ObjectFactory;
import io.socket.engineio.client.transports.Polling;

import io.realm.kotlin.internal.interop.LongPointerWrapper;
import io.realm.kotlin.internal.interop.NativePointer;
import io.realm.kotlin.internal.interop.RealmInterop;
import io.realm.kotlin.internal.interop.realmcJNI;
import io.sentry.CombinedContextsView;
import io.sentry.IScope;
import io.sentry.ScopeType;
import io.sentry.SentryOptions;
import io.sentry.Breadcrumb;
import io.sentry.Hint;
import io.sentry.ISpan;
import io.sentry.PropagationContext;
import io.sentry.Scope;
import io.sentry.SentryEvent;
import io.sentry.ITransaction;
import io.sentry.util.EventProcessorUtils;
import io.sentry.SentryLevel;
import io.sentry.Session;
import io.sentry.protocol.Contexts;
import io.sentry.protocol.SentryId;
import io.sentry.protocol.User;
import io.sentry.protocol.Request;
import io.sentry.ISentryClient;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;


import macro.IxlaVio;
import macro.IxlaVioInfo;
import app.services.IxlaVioDetails;
import app.connection.ixlavio.IxlaVioDetailsApiDto;
import app.connection.ixlavio.TariffIxlaVioDetailsApiDto;
import ixlavio.IxlaVioApiDto;
import ixlavio.IxlaVioInfoApiDto;
import app.mapping.macro.IxlaVioInfoMapper;
import app.holder2.ChatMessageMapper;
import app.holder2.MultiTypeHolder;
import app.holder2.ReportBuilder;
import profile.model.Passport;
import app.passport.dto.PassportApiDto;
import app.phone.PhoneNumber;
import app.mapping.phone.PhoneNumberMapper;
import profile.model.Contact;
import profile.model.Email;
import profile.model.UserProfile;
import app.profile.dto.ContactApiDto;
import app.profile.dto.EmailApiDto;
import app.profile.dto.UserProfileApiDto;
import profilemapping.DtoMapper;
import promo.Promo;
import promo.PromoDiscountAttributes;
import promo.PromoType;
import promodto.PromoApiDto;
import promodto.PromoDiscountApiDto;
import app.attachment.PromoImage;
import io.realm.kotlin.VersionId;
import io.realm.kotlin.internal.BaseRealmImpl;
import io.realm.kotlin.internal.ContextLogger;
import io.realm.kotlin.internal.FrozenRealmReference;
import service.ServiceAccount;
import service.TariffDetails;
import service.ServiceSource;
import app.service.dto.ServiceDetailsApiDto;
import servicedetailsmapping.ServiceDetailsMapper;
import service2.ServiceApiDto;
import service2.ServiceDefinitionApiDto;
import servicemapping.ServiceInfoMapper;
import service.ServiceInfo;
import app.mapper.ServiceMapper;
import kotlin.Pair;

// What the three slots hold depends on kind.
public final class CompositeScope implements Parser.EncodeCallback {
    /**
     * Set once by each constructor and never changed; it is the only record of which slot types
     * the instance carries, and clone() reads it to tell scope instances apart.
     */
    public final int kind;
    /**
     * For scope instances this is the global IScope: clone_2 shares it instead of copying it, and
     * getOptions reads options only from here.
     */
    public final Object global;
    /**
     * For scope instances this is the isolation IScope, consulted second by the precedence getters
     * and cloned by clone_2.
     */
    public final Object isolation;
    /**
     * For scope instances this is the current IScope: the precedence getters read it first, and
     * scopeFor falls back to it when the default type is none of the three named ones.
     */
    public final Object current;

    /**
     * The only constructor that takes the kind as an argument; clone_2 calls it with 3 to build a
     * scope instance.
     */
    public CompositeScope(Object global, Object isolation, Object current, int kind) {
        this.kind = kind;
        this.global = global;
        this.isolation = isolation;
        this.current = current;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Only kind 3 has a copy of its own; every other kind defers to Object.clone.
        switch (kind) {
            case 3:
                return clone_2();
            default:
                return super.clone();
        }
    }

    /**
     * Kind 12, read by mapConnectionDetails: global supplies the tariff and tariff macro-service
     * mappers, isolation must be a kind 13 instance and current maps the address. The isolation
     * slot is not null-checked, so a null there only fails once a macro-service is mapped.
     */
    public CompositeScope(ReportBuilder connectionTariffDetailsMapper, CompositeScope ixlaVioDetailsMapper,
            CityResponseMapper addressMapper) {
        this.kind = 12;
        Intrinsics.checkNotNullParameter(connectionTariffDetailsMapper, "connectionTariffDetailsMapper");
        Intrinsics.checkNotNullParameter(addressMapper, "addressMapper");
        this.global = connectionTariffDetailsMapper;
        this.isolation = ixlaVioDetailsMapper;
        this.current = addressMapper;
    }

    /**
     * Forks a scope instance: the new one shares the same global scope but gets cloned isolation
     * and current scopes, so writes to the fork's isolation or current scope do not reach the
     * original.
     */
    public final CompositeScope clone_2() {
        return new CompositeScope((IScope) global, ((IScope) isolation).clone(), ((IScope) current).clone(), 3);
    }

    /**
     * Kind 13, used only from a kind 12 instance's mapConnectionDetails, which reads global as the
     * macro-service info mapper, isolation as the service details mapper and current as the
     * attributes mapper.
     */
    public CompositeScope(IxlaVioInfoMapper ixlaVioInfoMapper, ServiceDetailsMapper serviceDetailsMapper,
            android.support.v4.media.d_2 ixlaVioAttributesMapper) {
        this.kind = 13;
        Intrinsics.checkNotNullParameter(ixlaVioInfoMapper, "ixlaVioInfoMapper");
        Intrinsics.checkNotNullParameter(serviceDetailsMapper, "serviceDetailsMapper");
        Intrinsics.checkNotNullParameter(ixlaVioAttributesMapper, "ixlaVioAttributesMapper");
        this.global = ixlaVioInfoMapper;
        this.isolation = serviceDetailsMapper;
        this.current = ixlaVioAttributesMapper;
    }

    /**
     * Kind 17, for mapUserProfile. No argument is checked here; a null emailMapper is only noticed
     * when a profile with at least one email is mapped, because that loop calls getClass on it.
     */
    public CompositeScope(DtoMapper passportMapper, ContactMapper contactMapper, Object emailMapper) {
        this.kind = 17;
        this.global = passportMapper;
        this.isolation = contactMapper;
        this.current = emailMapper;
    }

    /**
     * Kind 11, for mapConnection: global holds the tariff mappers, isolation the macro-service
     * info and service mappers (first and second), and current the address mapper; only
     * addressMapper is checked here.
     */
    public CompositeScope(ReportBuilder connectionTariffMapper, MultiTypeHolder ixlaVioMapper,
            CityResponseMapper addressMapper) {
        this.kind = 11;
        Intrinsics.checkNotNullParameter(addressMapper, "addressMapper");
        this.global = connectionTariffMapper;
        this.isolation = ixlaVioMapper;
        this.current = addressMapper;
    }

    /**
     * Kind 16, for mapDiscount; connectionMapper must be a kind 11 instance because mapDiscount
     * calls its mapConnection.
     */
    public CompositeScope(ServiceInfoMapper serviceMapper, CompositeScope connectionMapper,
            IxlaVioInfoMapper ixlaVioInfoMapper) {
        this.kind = 16;
        Intrinsics.checkNotNullParameter(serviceMapper, "serviceMapper");
        Intrinsics.checkNotNullParameter(connectionMapper, "connectionMapper");
        Intrinsics.checkNotNullParameter(ixlaVioInfoMapper, "ixlaVioInfoMapper");
        this.global = serviceMapper;
        this.isolation = connectionMapper;
        this.current = ixlaVioInfoMapper;
    }

    /**
     * Kind 10; it stores the three collaborators as given, without null checks.
     */
    public CompositeScope(ObjectFactory factory, DateFormatter dateFormatter,
            android.support.v4.media.d_2 attributesMapper) {
        this.kind = 10;
        this.global = factory;
        this.isolation = dateFormatter;
        this.current = attributesMapper;
    }

    /**
     * Kind 15, for mapPromo. promoDiscountMapper may be null here; mapPromo only checks it when a
     * promo actually has a discount.
     */
    public CompositeScope(Object promoDiscountMapper, EditorDocumentMapper editorJsMapper, StatementMapper attachmentMapper) {
        this.kind = 15;
        Intrinsics.checkNotNullParameter(editorJsMapper, "editorJsMapper");
        Intrinsics.checkNotNullParameter(attachmentMapper, "attachmentMapper");
        this.global = promoDiscountMapper;
        this.isolation = editorJsMapper;
        this.current = attachmentMapper;
    }

    /**
     * Kind 9; the current slot starts as a fresh, empty ConcurrentHashMap owned by this instance.
     */
    public CompositeScope(Object scopesFactory, Object contextResolver) {
        this.kind = 9;
        this.global = scopesFactory;
        this.isolation = contextResolver;
        this.current = new ConcurrentHashMap<>();
    }

    /**
     * Kind 1, used by release: the lock guards the release and the atomic flag starts true,
     * meaning the native pointer has not been released yet.
     */
    public CompositeScope(LongPointerWrapper pointer) {
        this.kind = 1;
        this.global = pointer;
        this.isolation = new ReentrantLock();
        this.current = AtomicFU.atomic(true);
    }

    /**
     * Kind 14 stores its three values unchecked and in the order given.
     */
    public CompositeScope(Object first, Object second, Object third) {
        this.kind = 14;
        this.global = first;
        this.isolation = second;
        this.current = third;
    }

    /**
     * Kind 2, used by trackReference, closeFreed and closeAllActive: current holds an atomic
     * reference to an insertion-ordered set of (database pointer, weak reference) pairs, starting
     * empty.
     */
    public CompositeScope(BaseRealmImpl owner, ContextLogger log) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(log, "log");
        this.global = owner;
        this.isolation = log;
        this.current = AtomicFU.atomic(new LinkedHashSet<>());
    }

    /**
     * Kind 8: the classifier, its argument list and an optional parent instance of the same class;
     * only the first two are checked for null.
     */
    public CompositeScope(ClassifierDescriptor classifierDescriptor, List arguments, CompositeScope parent) {
        this.kind = 8;
        Intrinsics.checkNotNullParameter(classifierDescriptor, "classifierDescriptor");
        Intrinsics.checkNotNullParameter(arguments, "arguments");
        this.global = classifierDescriptor;
        this.isolation = arguments;
        this.current = parent;
    }

    /**
     * Kind 7: the argument range (checked), the received argument lists and the method, with the
     * last two possibly null.
     */
    public CompositeScope(IntRange argumentRange, List[] receivedArguments, Method method) {
        this.kind = 7;
        Intrinsics.checkNotNullParameter(argumentRange, "argumentRange");
        this.global = argumentRange;
        this.isolation = receivedArguments;
        this.current = method;
    }

    /**
     * Kind 6, the form that call uses: the parameters are assigned in a different order than they
     * are declared, and call reads global as the transport and isolation as the callback.
     */
    public CompositeScope(Polling current, Polling global, Runnable isolation) {
        this.kind = 6;
        this.current = current;
        this.global = global;
        this.isolation = isolation;
    }

    /**
     * Kind 4 with only the response enum; the body slot stays null.
     */
    public CompositeScope(Enum response) {
        this.kind = 4;
        this.global = response;
        this.isolation = null;
        this.current = null;
    }

    /**
     * Kind 4 with a response enum and a body byte array held in isolation.
     */
    public CompositeScope(Enum response, byte[] body) {
        this.kind = 4;
        this.global = response;
        this.isolation = body;
        this.current = null;
    }

    /**
     * Concatenates attachments in global, isolation, current order, keeping duplicates; the list
     * is new on each call, so adding to it changes none of the scopes.
     */
    public final CopyOnWriteArrayList A() {
        CopyOnWriteArrayList list = new CopyOnWriteArrayList<>();
        list.addAll(((IScope) global).getAttachments());
        list.addAll(((IScope) isolation).getAttachments());
        list.addAll(((IScope) current).getAttachments());
        return list;
    }

    /**
     * Unlike most writes here, this bypasses scopeFor and always goes to the global scope.
     */
    public final void assignTraceContext(SentryEvent traceContext) {
        ((IScope) global).assignTraceContext(traceContext);
    }

    /**
     * Builds a view over the three context maps instead of copying them, and passes the default
     * scope type to the view.
     */
    public final Contexts C() {
        return new CombinedContextsView(((IScope) global).getContexts(), ((IScope) isolation).getContexts(), ((IScope) current).getContexts(),
                getOptions().getDefaultScopeType());
    }

    /**
     * Runs the callback against the default scope only, so the other two scopes' propagation
     * contexts are not touched.
     */
    public final PropagationContext withPropagationContext(Scope.IWithPropagationContext hint) {
        return scopeFor(null).withPropagationContext(hint);
    }

    /**
     * Null means a scope has no screen set; for example, if current has none and isolation has
     * "Home", the result is "Home" whatever global holds.
     */
    public final String E() {
        String fromCurrent = ((IScope) current).getScreen();
        if (fromCurrent != null) {
            return fromCurrent;
        }
        String fromIsolation = ((IScope) isolation).getScreen();
        if (fromIsolation != null) {
            return fromIsolation;
        }
        return ((IScope) global).getScreen();
    }

    /**
     * Like the other writes routed through scopeFor(null), this reaches only the scope chosen by
     * the options' default scope type.
     */
    public final void withTransaction(Scope.IWithTransaction replayRecording) {
        scopeFor(null).withTransaction(replayRecording);
    }

    /**
     * Unlike the routed writes, the last event id is written to all three scopes, so reading it
     * from any one of them gives the same id.
     */
    public final void G(SentryId eventId) {
        ((IScope) global).setLastEventId(eventId);
        ((IScope) isolation).setLastEventId(eventId);
        ((IScope) current).setLastEventId(eventId);
    }

    public final void setTransaction(ITransaction breadcrumb) {
        scopeFor(null).setTransaction(breadcrumb);
    }

    /**
     * Unset is an empty list here rather than null: the first non-empty fingerprint wins, and
     * global's is returned even when it is empty too.
     */
    public final List I() {
        List fromCurrent = ((IScope) current).getFingerprint();
        if (!fromCurrent.isEmpty()) {
            return fromCurrent;
        }
        List fromIsolation = ((IScope) isolation).getFingerprint();
        if (!fromIsolation.isEmpty()) {
            return fromIsolation;
        }
        return ((IScope) global).getFingerprint();
    }

    /**
     * First non-null user in current, isolation, global order; a user set on current hides any set
     * on the wider scopes.
     */
    public final User getUser() {
        User fromCurrent = ((IScope) current).getUser();
        if (fromCurrent != null) {
            return fromCurrent;
        }
        User fromIsolation = ((IScope) isolation).getUser();
        if (fromIsolation != null) {
            return fromIsolation;
        }
        return ((IScope) global).getUser();
    }

    /**
     * The request follows the same precedence as the user: current first, then isolation, then
     * global.
     */
    public final Request getRequest() {
        Request fromCurrent = ((IScope) current).getRequest();
        if (fromCurrent != null) {
            return fromCurrent;
        }
        Request fromIsolation = ((IScope) isolation).getRequest();
        if (fromIsolation != null) {
            return fromIsolation;
        }
        return ((IScope) global).getRequest();
    }

    /**
     * Unwraps the merged, order-sorted list from z, so processors from all three scopes come back
     * in their sort order rather than scope by scope.
     */
    public final List getEventProcessors() {
        return EventProcessorUtils.unwrap(z());
    }

    /**
     * The transaction name is taken from the narrowest scope that has one, and is null only if
     * none of the three does.
     */
    public final String M() {
        String fromCurrent = ((IScope) current).getTransactionName();
        if (fromCurrent != null) {
            return fromCurrent;
        }
        String fromIsolation = ((IScope) isolation).getTransactionName();
        if (fromIsolation != null) {
            return fromIsolation;
        }
        return ((IScope) global).getTransactionName();
    }

    /**
     * Kind 15 mapping: content goes through the editor document mapper in isolation, images
     * through StatementMapper, and the discount is built directly from the DTO.
     */
    public final Promo mapPromo(PromoApiDto source) {
        Intrinsics.checkNotNullParameter(source, "source");
        long id = source.id;
        String subtitle = source.subtitle;
        String title = source.title;
        Locale locale = Locale.ROOT;
        // Uppercasing with Locale.ROOT keeps the result independent of the device locale; a name
        // such as "abc" is looked up as "ABC", and a name with no matching constant makes valueOf
        // throw IllegalArgumentException.
        String typeName = source.type.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(typeName, "toUpperCase(...)");
        PromoType type = PromoType.valueOf(typeName);
        String description = source.description;
        ResponseDto contentDto = source.content;
        // A missing content document gives null content instead of an empty block list.
        ContentBlocks content = contentDto != null ? ((EditorDocumentMapper) isolation).mapBlocks(contentDto) : null;
        PromoDiscountApiDto discountDto = source.discount;
        PromoDiscountAttributes discount;
        if (discountDto != null) {
            // This getClass call only makes a null global slot fail, and only for promos that have
            // a discount; the discount itself is built from amount and description alone.
            global.getClass();
            discount = new PromoDiscountAttributes(discountDto.amount, discountDto.description);
        } else {
            discount = null;
        }
        long startDate = source.startDate;
        Long endDate = source.endDate;
        boolean active = source.active;
        AttachmentApiDto imageDto = source.image;
        PromoImage image;
        if (imageDto != null) {
            ((StatementMapper) current).getClass();
            image = StatementMapper.toDomain(imageDto);
        } else {
            image = null;
        }
        AttachmentApiDto previewImageDto = source.previewImage;
        PromoImage previewImage;
        if (previewImageDto != null) {
            ((StatementMapper) current).getClass();
            // The preview image is mapped the same way as the main image and is null when the DTO
            // has none.
            previewImage = StatementMapper.toDomain(previewImageDto);
        } else {
            previewImage = null;
        }
        // The arguments are passed by position: title comes before type and subtitle, which
        // differs from the order they are read above.
        return new Promo(id, title, type, subtitle, description, content, startDate, endDate, active, discount, image,
                previewImage);
    }

    public final Connection mapConnection(ConnectionApiDto source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // Each local goes into the Connection constructor by position, and several names do not
        // match the DTO fields they read: accountId takes userId, tariffId takes addressId,
        // createdAt takes tariffId. Keep the positions when editing.
        long id = source.id;
        long accountId = source.userId;
        long tariffId = source.addressId;
        long regionId = source.accountId;
        String name = source.login;
        long createdAt = source.tariffId;
        long updatedAt = source.nextTariffId;
        long expiresAt = source.createDate;
        boolean active = source.isActive;
        boolean blocked = source.isBlocked;
        // The tariff mapper's work is done inline from here on: tariffInfoMapper maps the info,
        // and ixlaVioMapper maps each tariff macro-service.
        ReportBuilder tariffMapper = (ReportBuilder) global;
        tariffMapper.getClass();
        ConnectionTariffApiDto tariffDto = source.tariff;
        // A null tariff fails here, before any mapping starts.
        Intrinsics.checkNotNullParameter(tariffDto, "source");
        ((ObjectFactory) tariffMapper.tariffInfoMapper).getClass();
        TariffInfo tariffInfo = ObjectFactory.mapTariffInfo(tariffDto.info);
        Iterable tariffIxlaVioDtos = (Iterable) tariffDto.macroServices;
        // collectionSizeOrDefault gives the collection's size as the initial capacity, or 10 when
        // the iterable is not a Collection.
        ArrayList tariffMacroServices = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(tariffIxlaVioDtos, 10));
        // Each tariff macro-service becomes a TariffIxlaVio holding the mapped info, its
        // tariffServices as the included list and its additionalServices as the optional list, in
        // source order.
        for (TariffIxlaVioApiDto ixlaVioDto : (Iterable<TariffIxlaVioApiDto>) tariffIxlaVioDtos) {
            ChatMessageMapper ixlaVioMapper = (ChatMessageMapper) tariffMapper.ixlaVioMapper;
            ixlaVioMapper.getClass();
            Intrinsics.checkNotNullParameter(ixlaVioDto, "source");
            IxlaVioInfo info = ((IxlaVioInfoMapper) ixlaVioMapper.infoMapper)
                    .mapFromDto(ixlaVioDto.info);
            Iterable includedDtos = (Iterable) ixlaVioDto.tariffServices;
            ArrayList includedServices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(includedDtos, 10));
            for (ServiceApiDto serviceDto : (Iterable<ServiceApiDto>) includedDtos) {
                includedServices.add(((ServiceMapper) ixlaVioMapper.serviceMapper).toDomain(serviceDto));
            }
            Iterable optionalDtos = (Iterable) ixlaVioDto.additionalServices;
            ArrayList optionalServices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(optionalDtos, 10));
            for (ServiceApiDto serviceDto : (Iterable<ServiceApiDto>) optionalDtos) {
                optionalServices.add(((ServiceMapper) ixlaVioMapper.serviceMapper).toDomain(serviceDto));
            }
            tariffMacroServices.add(new TariffIxlaVio(info, includedServices, optionalServices));
        }
        ConnectionTariff tariff = new ConnectionTariff(tariffInfo, tariffMacroServices);
        // The account's own macro-services go through the MultiTypeHolder in isolation: first maps
        // the info and second maps each service.
        Iterable ixlaVioDtos = (Iterable) source.macroServices;
        ArrayList macroServices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ixlaVioDtos, 10));
        for (IxlaVioApiDto ixlaVioDto : (Iterable<IxlaVioApiDto>) ixlaVioDtos) {
            MultiTypeHolder ixlaVioMapper = (MultiTypeHolder) isolation;
            ixlaVioMapper.getClass();
            Intrinsics.checkNotNullParameter(ixlaVioDto, "source");
            IxlaVioInfo info = ((IxlaVioInfoMapper) ixlaVioMapper.first)
                    .mapFromDto(ixlaVioDto.info);
            Iterable serviceDtos = (Iterable) ixlaVioDto.services;
            ArrayList services = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(serviceDtos, 10));
            for (ServiceApiDto serviceDto : (Iterable<ServiceApiDto>) serviceDtos) {
                services.add(((ServiceMapper) ixlaVioMapper.second).toDomain(serviceDto));
            }
            macroServices.add(new IxlaVio(info, services));
        }
        // The address mapper in current is called whether or not source.address is null; what it
        // does with null is up to that mapper.
        Address address = ((CityResponseMapper) current).map(source.address);
        // As above, the names do not match the fields: latitude takes fullCost, longitude takes
        // dailyCost and balance takes credit, and they are passed by position.
        double latitude = source.fullCost;
        double longitude = source.dailyCost;
        Long lastPaymentAt = source.paymentDate;
        double balance = source.credit;
        return new Connection(id, accountId, tariffId, regionId, name, createdAt, updatedAt, expiresAt, active,
                blocked, tariff, macroServices, address, latitude, longitude, lastPaymentAt, balance);
    }

    /**
     * Kind 17 mapping: passports go through global, contacts through the ContactMapper in
     * isolation with its phone number mapper, and emails are built inline.
     */
    public final UserProfile mapUserProfile(UserProfileApiDto source) {
        Intrinsics.checkNotNullParameter(source, "source");
        long id = source.id;
        long accountId = source.userId;
        // As in the other mappers, locals are passed by position: regionId takes createDate and
        // verified takes isJuridical.
        long regionId = source.createDate;
        boolean verified = source.isJuridical;
        String name = source.name;
        PassportApiDto passportDto = source.passport;
        // Without passport data the profile gets a null passport instead of an empty one.
        Passport passport = passportDto != null ? ((DtoMapper) global).mapPassport(passportDto) : null;
        Long birthDate = source.birthday;
        Iterable contactDtos = (Iterable) source.contacts;
        int contactCount = CollectionsKt.collectionSizeOrDefault(contactDtos, 10);
        ArrayList contacts = new ArrayList<>(contactCount);
        // Contacts keep their source order; each one's phone number goes through
        // PhoneNumberMapper, and the forMailing, forAuth and forwardingEnabled flags fill the last
        // three positions.
        for (ContactApiDto contactDto : (Iterable<ContactApiDto>) contactDtos) {
            ContactMapper contactMapper = (ContactMapper) isolation;
            contactMapper.getClass();
            Intrinsics.checkNotNullParameter(contactDto, "source");
            long contactId = contactDto.id;
            long profileId = contactDto.userId;
            contactMapper.phoneNumberMapper.getClass();
            PhoneNumber phone = PhoneNumberMapper.toDomain(contactDto.phoneNumber);
            boolean confirmed = contactDto.forMailing;
            boolean primary = contactDto.forAuth;
            boolean notificationsEnabled = contactDto.forwardingEnabled;
            contacts.add(new Contact(contactId, profileId, phone, confirmed, primary, notificationsEnabled));
        }
        Iterable emailDtos = (Iterable) source.emails;
        int emailCount = CollectionsKt.collectionSizeOrDefault(emailDtos, 10);
        ArrayList emails = new ArrayList<>(emailCount);
        for (EmailApiDto emailDto : (Iterable<EmailApiDto>) emailDtos) {
            // Only a null check on the email slot; each Email is built straight from the DTO's id,
            // userId, email and forMailing.
            current.getClass();
            Intrinsics.checkNotNullParameter(emailDto, "source");
            long emailId = emailDto.id;
            long profileId = emailDto.userId;
            String emailAddress = emailDto.email;
            boolean confirmed = emailDto.forMailing;
            emails.add(new Email(emailId, profileId, emailAddress, confirmed));
        }
        // The main phone is built with the same steps as the contacts loop, so both places must
        // change together. It skips the parameter check because it runs only after the null test.
        ContactApiDto mainContactDto = source.mainPhone;
        Contact mainContact;
        if (mainContactDto != null) {
            ContactMapper contactMapper = (ContactMapper) isolation;
            contactMapper.getClass();
            long contactId = mainContactDto.id;
            long profileId = mainContactDto.userId;
            contactMapper.phoneNumberMapper.getClass();
            PhoneNumber phone = PhoneNumberMapper.toDomain(mainContactDto.phoneNumber);
            boolean confirmed = mainContactDto.forMailing;
            boolean primary = mainContactDto.forAuth;
            boolean notificationsEnabled = mainContactDto.forwardingEnabled;
            mainContact = new Contact(contactId, profileId, phone, confirmed, primary, notificationsEnabled);
        } else {
            mainContact = null;
        }
        String avatarUrl = source.avatar;
        return new UserProfile(id, accountId, regionId, verified, name, passport, birthDate, contacts, emails,
                mainContact, avatarUrl);
    }

    /**
     * Kind 12 mapping, parallel to mapConnection but richer: tariff macro-services go through
     * DtoMapper.mapTariffIxlaVioDetails, account macro-services through the kind 13 instance in
     * isolation. Unlike mapConnection, no active, blocked, payment or credit values reach
     * ServiceAccount.
     */
    public final ServiceAccount mapConnectionDetails(ConnectionDetailsApiDto source) {
        Intrinsics.checkNotNullParameter(source, "source");
        long id = source.id;
        long accountId = source.userId;
        long tariffId = source.addressId;
        long regionId = source.accountId;
        String name = source.login;
        long createdAt = source.tariffId;
        long updatedAt = source.nextTariffId;
        long expiresAt = source.createDate;
        ReportBuilder tariffMapper = (ReportBuilder) global;
        tariffMapper.getClass();
        ConnectionTariffDetailsApiDto tariffDto = source.tariff;
        Intrinsics.checkNotNullParameter(tariffDto, "source");
        ((ObjectFactory) tariffMapper.tariffInfoMapper).getClass();
        TariffInfo tariffInfo = ObjectFactory.mapTariffInfo(tariffDto.info);
        Iterable tariffIxlaVioDtos = (Iterable) tariffDto.macroServices;
        ArrayList tariffMacroServices = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(tariffIxlaVioDtos, 10));
        for (TariffIxlaVioDetailsApiDto ixlaVioDto
                : (Iterable<TariffIxlaVioDetailsApiDto>) tariffIxlaVioDtos) {
            tariffMacroServices.add(
                    ((DtoMapper) tariffMapper.ixlaVioMapper).mapTariffIxlaVioDetails(ixlaVioDto));
        }
        // TariffDetails holds the same tariff info as ConnectionTariff, but with the detailed
        // macro-service list.
        TariffDetails tariff = new TariffDetails(tariffInfo, tariffMacroServices);
        Iterable ixlaVioDtos = (Iterable) source.macroServices;
        ArrayList macroServices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ixlaVioDtos, 10));
        for (IxlaVioDetailsApiDto detailsDto : (Iterable<IxlaVioDetailsApiDto>) ixlaVioDtos) {
            // The kind 13 instance in isolation is read slot by slot: global maps the info,
            // isolation maps the services and current maps the attributes.
            CompositeScope detailsMapper = (CompositeScope) isolation;
            detailsMapper.getClass();
            Intrinsics.checkNotNullParameter(detailsDto, "source");
            IxlaVioInfo info = ((IxlaVioInfoMapper) detailsMapper.global).mapFromDto(detailsDto.info);
            Iterable serviceDtos = (Iterable) detailsDto.services;
            ArrayList services = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(serviceDtos, 10));
            for (ServiceDetailsApiDto serviceDto : (Iterable<ServiceDetailsApiDto>) serviceDtos) {
                ServiceDetailsMapper serviceDetailsMapper = (ServiceDetailsMapper) detailsMapper.isolation;
                serviceDetailsMapper.getClass();
                Intrinsics.checkNotNullParameter(serviceDto, "source");
                // Each ServiceSource keeps the service id and cost and maps only the definition,
                // through the details mapper's attributesMapper.
                services.add(new ServiceSource(serviceDto.id, serviceDto.cost,
                        serviceDetailsMapper.attributesMapper.map(serviceDto.definition)));
            }
            IxlaVioAttributesApiDto attributesDto = detailsDto.attributes;
            // Missing attributes stay null and are not replaced by a default.
            IxlaVioAttributes attributes = attributesDto != null
                    ? ((android.support.v4.media.d_2) detailsMapper.current).c(attributesDto)
                    : null;
            // Each IxlaVioDetails pairs the mapped info with its services and attributes, in
            // source order.
            macroServices.add(new IxlaVioDetails(info, services, attributes));
        }
        // The address is mapped through the kind 12 instance's current slot, exactly as
        // mapConnection does it.
        Address address = ((CityResponseMapper) current).map(source.address);
        double latitude = source.fullCost;
        double longitude = source.dailyCost;
        return new ServiceAccount(id, accountId, tariffId, regionId, name, createdAt, updatedAt, expiresAt, tariff,
                macroServices, address, latitude, longitude);
    }

    // Remembers the reference so its native realm can be closed once it is no longer reachable.
    public final void trackReference(FrozenRealmReference realmReference) {
        // The set is copied into a new LinkedHashSet, the new pair is added, and the copy is
        // written back, so readers holding the old set never see it change.
        Intrinsics.checkNotNullParameter(realmReference, "realmReference");
        Set entries = new LinkedHashSet<>();
        entries.addAll((Collection) ((AtomicRef) current).getValue());
        ((ContextLogger) isolation).trace((BaseRealmImpl) global + " TRACK-VERSION " + realmReference.version());
        // The pair holds the database pointer strongly but the reference only weakly, so the
        // reference can be garbage collected while its pointer stays reachable for closing.
        entries.add(new Pair(realmReference.getDbPointer(), new WeakReference<>(realmReference)));
        ((AtomicRef) current).setValue(entries);
    }

    public final void release() {
        ReentrantLock lock = (ReentrantLock) isolation;
        // The lock makes the flag check and the release one step, so two threads cannot both see
        // the flag as true and release the pointer twice.
        lock.lock();
        try {
            // The native pointer is released only while the flag is still true; after the first
            // call the flag is false and later calls do nothing native.
            if (((AtomicBoolean) current).getValue()) {
                ((NativePointer) global).release();
            }
            AtomicBoolean flag = (AtomicBoolean) current;
            flag.setValue(false);
            // The flag's trace is only read, and nothing is recorded into it here.
            TraceBase trace = flag.getTrace();
            if (trace != TraceBase.None.INSTANCE) {
                trace.getClass();
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            // Unlocking in finally frees the lock even if the native release throws.
            lock.unlock();
        }
    }

    public final void setUser(User user) {
        // The user goes only to the default-type scope, while getUser reads across all three, so a
        // user set on a narrower scope still wins over this one.
        scopeFor(null).setUser(user);
    }

    public final void addBreadcrumb(Breadcrumb event, Hint hint) {
        // The breadcrumb and hint go to the default-type scope only; r later merges breadcrumbs
        // from all three.
        scopeFor(null).addBreadcrumb(event, hint);
    }

    public final void clear() {
        // Clears only the default-type scope; the other two keep their data.
        scopeFor(null).clear();
    }

    public final void d(SentryId id) {
        // The replay id is set on one scope only, but t reads across all three, so a narrower
        // scope with a non-empty id shadows it.
        scopeFor(null).setReplayId(id);
    }

    public final void closeAllActive() {
        // Closes every tracked realm, reachable or not, and leaves the tracked set itself
        // unchanged.
        for (Pair entry : (Iterable<Pair>) ((AtomicRef) current).getValue()) {
            NativePointer pointer = (NativePointer) entry.getFirst();
            ((ContextLogger) isolation).trace((BaseRealmImpl) global + " CLOSE-ACTIVE " + new VersionId(RealmInterop.INSTANCE.realm_get_version_id(pointer)));
            // cptr takes the raw native address from the pointer wrapper, because realm_close is
            // called through the JNI binding with that address.
            long address = RealmInterop.INSTANCE.cptr(pointer);
            realmcJNI.realm_close(address);
        }
    }

    // Closes realms whose references were garbage collected and keeps the rest.
    public final void closeFreed() {
        // For example, with entries A still reachable and B collected, B's realm is closed and the
        // published set becomes {A}.
        Set remaining = new LinkedHashSet<>();
        for (Pair entry : (Iterable<Pair>) ((AtomicRef) current).getValue()) {
            NativePointer pointer = (NativePointer) entry.getFirst();
            // A cleared weak reference means nothing outside still holds the frozen realm, so its
            // native handle can be closed.
            if (((WeakReference) entry.getSecond()).get() == null) {
                ((ContextLogger) isolation).trace((BaseRealmImpl) global + " CLOSE-FREED " + RealmInterop.INSTANCE.realm_get_version_id(pointer));
                long address = RealmInterop.INSTANCE.cptr(pointer);
                realmcJNI.realm_close(address);
                continue;
            }
            remaining.add(entry);
        }
        ((AtomicRef) current).setValue(remaining);
    }

    // Picks the scope for the given type, falling back to the configured default.
    public final IScope scopeFor(ScopeType scopeType) {
        // An explicit scope type wins; a null type, or one not handled below, falls through to the
        // configured default.
        if (scopeType != null) {
            switch (scopeType) {
                case CURRENT:
                    return (IScope) current;
                case ISOLATION:
                    return (IScope) isolation;
                case GLOBAL:
                    return (IScope) global;
                case COMBINED:
                    // CompositeScope no longer implements IScope (its session methods name package-private Sentry types).
                    throw new UnsupportedOperationException("CompositeScope is not an IScope");
                default:
                    break;
            }
        }
        // A default of COMBINED, or any other value not listed, resolves to current here instead
        // of throwing.
        switch (getOptions().getDefaultScopeType()) {
            case CURRENT:
                return (IScope) current;
            case ISOLATION:
                return (IScope) isolation;
            case GLOBAL:
                return (IScope) global;
            default:
                return (IScope) current;
        }
    }

    /**
     * Later putAll calls overwrite earlier ones, so for a key set to 1 in global and 2 in current
     * the merged map holds 2.
     */
    public final Map getExtras() {
        ConcurrentHashMap map = new ConcurrentHashMap<>();
        map.putAll(((IScope) global).getExtras());
        map.putAll(((IScope) isolation).getExtras());
        map.putAll(((IScope) current).getExtras());
        return map;
    }

    public final SentryOptions getOptions() {
        // Options come from the global scope only; scopeFor and C both depend on it through the
        // default scope type.
        return ((IScope) global).getOptions();
    }

    /**
     * The narrowest scope that holds a transaction supplies it; null only if none of the three has
     * one.
     */
    public final ITransaction getTransaction() {
        ITransaction fromCurrent = ((IScope) current).getTransaction();
        if (fromCurrent != null) {
            return fromCurrent;
        }
        ITransaction fromIsolation = ((IScope) isolation).getTransaction();
        if (fromIsolation != null) {
            return fromIsolation;
        }
        return ((IScope) global).getTransaction();
    }

    /**
     * Kind 16 mapping: the service is built inline, the connection through the kind 11 instance in
     * isolation, and the info through the mapper in current.
     */
    public final Discount mapDiscount(DiscountApiDto dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        long id = dto.id;
        float value = dto.value;
        Long expiresAt = dto.expiresAt;
        String typeName = dto.type;
        DiscountType type;
        // The type is optional: null stays null, and a present name is uppercased with Locale.ROOT
        // before valueOf, which throws for an unknown name.
        if (typeName != null) {
            String upperTypeName = typeName.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperTypeName, "toUpperCase(...)");
            type = DiscountType.valueOf(upperTypeName);
        } else {
            type = null;
        }
        ((ServiceInfoMapper) global).getClass();
        ServiceDefinitionApiDto serviceDto = dto.service;
        // The service definition is required, and a null one fails here.
        Intrinsics.checkNotNullParameter(serviceDto, "source");
        // The connection's service definition carries no type, extension or pack of its own.
        ServiceInfo service = new ServiceInfo(serviceDto.id, serviceDto.serviceId, serviceDto.name, serviceDto.description,
                serviceDto.cost, serviceDto.isOld, 0L, null, null);
        ConnectionApiDto connectionDto = dto.connection;
        // The connection is mapped only when present, and a missing one gives null.
        Connection connection = connectionDto != null ? ((CompositeScope) isolation).mapConnection(connectionDto) : null;
        IxlaVioInfoApiDto ixlaVioInfoDto = dto.ixlaVioInfo;
        IxlaVioInfo ixlaVioInfo = ixlaVioInfoDto != null
                ? ((IxlaVioInfoMapper) current).mapFromDto(ixlaVioInfoDto)
                : null;
        return new Discount(id, value, expiresAt, type, service, connection, ixlaVioInfo);
    }

    @Override
    public final void call(Object value) {
        // value must be a String, otherwise the cast throws ClassCastException.
        String url = (String) value;
        Polling client = (Polling) global;
        Runnable onSuccess = (Runnable) isolation;
        // The POST itself (Request.Options with the transport's extra headers, success running
        // onSuccess, error reported to the transport) is the transport's doWrite, which the library
        // keeps protected; it is reached through reflection.
        try {
            // getDeclaredMethod looks only at methods declared in Polling itself, and
            // setAccessible lets the protected method be invoked from this package.
            Method doWrite = Polling.class.getDeclaredMethod("doWrite", String.class, Runnable.class);
            doWrite.setAccessible(true);
            doWrite.invoke(client, url, onSuccess);
        } catch (ReflectiveOperationException e) {
            // Lookup and access failures, and any exception thrown inside doWrite (which arrives
            // wrapped as an InvocationTargetException), all come out as one unchecked
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }

    public final Session endSession() {
        // Ends the session of the default-type scope only; sessions on the other scopes are left
        // as they are.
        return scopeFor(null).endSession();
    }

    public final Object startSession() {
        // Like endSession, this acts only on the scope that the default type selects.
        return scopeFor(null).startSession();
    }

    public final void n() {
        // Clears the session of the default-type scope only.
        scopeFor(null).clearSession();
    }

    public final void setPropagationContext(PropagationContext session) {
        // Replaces the propagation context on the default-type scope only, which is also where
        // getPropagationContext reads it.
        scopeFor(null).setPropagationContext(session);
    }

    /**
     * The active span comes from the narrowest scope that has one.
     */
    public final ISpan getSpan() {
        ISpan fromCurrent = ((IScope) current).getSpan();
        if (fromCurrent != null) {
            return fromCurrent;
        }
        ISpan fromIsolation = ((IScope) isolation).getSpan();
        if (fromIsolation != null) {
            return fromIsolation;
        }
        return ((IScope) global).getSpan();
    }

    public final Session getSession() {
        // The session is read with current-first precedence, while startSession and endSession act
        // only on the default-type scope, so the two can disagree.
        Session fromCurrent = ((IScope) current).getSession();
        if (fromCurrent != null) {
            return fromCurrent;
        }
        Session fromIsolation = ((IScope) isolation).getSession();
        if (fromIsolation != null) {
            return fromIsolation;
        }
        return ((IScope) global).getSession();
    }

    public final Queue r() {
        // Breadcrumbs from all three scopes are gathered and sorted by Breadcrumb's natural
        // ordering, so entries from different scopes are interleaved.
        ArrayList list = new ArrayList<>();
        list.addAll(((IScope) global).getBreadcrumbs());
        list.addAll(((IScope) isolation).getBreadcrumbs());
        list.addAll(((IScope) current).getBreadcrumbs());
        Collections.sort(list);
        // A new Scope built from current's options supplies an empty breadcrumb queue set up by
        // those options, and the sorted list is copied into it.
        Queue queue = new io.sentry.Scope(((IScope) current).getOptions()).getBreadcrumbs();
        queue.addAll(list);
        return queue;
    }

    public final SentryLevel getLevel() {
        // The level comes from the narrowest scope that has one set.
        SentryLevel fromCurrent = ((IScope) current).getLevel();
        if (fromCurrent != null) {
            return fromCurrent;
        }
        SentryLevel fromIsolation = ((IScope) isolation).getLevel();
        if (fromIsolation != null) {
            return fromIsolation;
        }
        return ((IScope) global).getLevel();
    }

    /**
     * Unset here means EMPTY_ID, not null: for example, an empty id on current and a real id on
     * isolation gives isolation's id, and global's is returned even when it is empty.
     */
    public final SentryId t() {
        SentryId fromCurrent = ((IScope) current).getReplayId();
        SentryId empty = SentryId.EMPTY_ID;
        if (!empty.equals(fromCurrent)) {
            return fromCurrent;
        }
        SentryId fromIsolation = ((IScope) isolation).getReplayId();
        if (!empty.equals(fromIsolation)) {
            return fromIsolation;
        }
        return ((IScope) global).getReplayId();
    }

    public final PropagationContext getPropagationContext() {
        // Reads the propagation context from the default-type scope only, with no precedence
        // across scopes.
        return scopeFor(null).getPropagationContext();
    }

    public final Session withSession(Object transactionContext) throws ReflectiveOperationException {
        // Scope.IWithSession is package-private in Sentry, so the call goes through reflection.
        return (Session) IScope.class.getMethod("withSession", Class.forName("io.sentry.Scope$IWithSession")).invoke(scopeFor(null), transactionContext);
    }

    public final void w(String level) {
        // Despite the parameter name, the value is stored as the screen on the default-type scope.
        scopeFor(null).setScreen(level);
    }

    /**
     * Precedence here is decided by isEnabled rather than null, so the scope client's getClient
     * must not return null; global's client is returned even when it is disabled.
     */
    public final ISentryClient getClient() {
        ISentryClient fromCurrent = ((IScope) current).getClient();
        if (fromCurrent.isEnabled()) {
            return fromCurrent;
        }
        ISentryClient fromIsolation = ((IScope) isolation).getClient();
        if (fromIsolation.isEnabled()) {
            return fromIsolation;
        }
        return ((IScope) global).getClient();
    }

    /**
     * Tags merge like extras: a key set on a narrower scope overrides the same key from a wider
     * one.
     */
    public final ConcurrentHashMap y() {
        ConcurrentHashMap map = new ConcurrentHashMap<>();
        map.putAll(((IScope) global).getTags());
        map.putAll(((IScope) isolation).getTags());
        map.putAll(((IScope) current).getTags());
        return map;
    }

    /**
     * Processors from all three scopes are collected and then sorted together, which relies on the
     * ordered wrappers being comparable. getEventProcessors unwraps this list.
     */
    public final List z() {
        CopyOnWriteArrayList list = new CopyOnWriteArrayList<>();
        list.addAll(((IScope) global).getEventProcessorsWithOrder());
        list.addAll(((IScope) isolation).getEventProcessorsWithOrder());
        list.addAll(((IScope) current).getEventProcessorsWithOrder());
        Collections.sort(list);
        return list;
    }
}
