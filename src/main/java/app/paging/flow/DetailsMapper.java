/*
 * A two-mode Function1 over a Success captured at construction. Variant 0 takes a list of accounts
 * and compares each connection whose id equals the ServiceAccount's accountId field by field, down
 * through tariff and service lists. On any difference that connection is replaced through
 * toAccount, and only accounts that changed are rebuilt. Every other variant returns a copy of a
 * UserProfile that carries the Passport from the context.
 */
package app.paging.flow;

import app.account.Account;
import app.account.AccountRecommendedPayment;
import app.model.connection.Connection;
import app.model.connection.ConnectionTariff;
import app.model.connection.TariffIxlaVio;
import app.services.IxlaVioDetails;
import app.services.TariffIxlaVioDetails;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import data.flow.Result;
import data.flow.Success;
import profile.model.Passport;
import service.ServiceSource;
import macro.IxlaVio;
import service.ServiceItem;
import profile.model.Contact;
import profile.model.UserProfile;
import service.ServiceAccount;
import service.TariffDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DetailsMapper implements Function1 {
    /**
     * 0 selects the account-list merge, and any other value selects the passport update.
     */
    public final int variant;
    /**
     * Read only as a Success. Its data must be a ServiceAccount for variant 0 and a Passport
     * otherwise, or the casts below throw ClassCastException.
     */
    public final Result context;

    public DetailsMapper(Result result, int i) {
        this.variant = i;
        this.context = result;
    }

    @Override
    public final Object invoke(Object input) {
        int variant = this.variant;
        Result context = this.context;
        switch (variant) {
            // Returns the input list itself when no connection was replaced, so a caller can
            // detect that nothing changed by reference. Otherwise it returns a new list in which
            // unchanged accounts are the same instances as before.
            case 0:
                {
                    List list = (List) input;
                    Iterable iterable = (Iterable) list;
                    // Presized to the input's size when it is a Collection, otherwise to 10.
                    ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    // Set once any account is replaced, and decides between the new list and the
                    // original at the end.
                    boolean accountsChanged = false;
                    for (Object accountItem : iterable) {
                        Account account = (Account) accountItem;
                        List connections = account.connections;
                        Iterable connectionItems = (Iterable) connections;
                        ArrayList mappedConnections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(connectionItems, 10));
                        // Every connection goes into mappedConnections, but newConnections falls
                        // back to the account's own list when none changed. That fallback lets the
                        // identity check below skip rebuilding the account.
                        List newConnections = mappedConnections;
                        boolean connectionsChanged = false;
                        for (Object connectionItem : connectionItems) {
                            Object originalConnection = connectionItem;
                            Connection connection = (Connection) connectionItem;
                            long connectionId = connection.id;
                            // The context is cast per connection, so an empty list, or accounts
                            // without connections, come back unchanged without the context type
                            // ever being checked.
                            Success success = (Success) context;
                            ServiceAccount serviceAccount = (ServiceAccount) success.data;
                            long accountId = serviceAccount.accountId;
                            // leaving this block keeps the connection as it is
                            sameAsSource: {
                                // Only the connection whose id equals serviceAccount.accountId is
                                // compared, and any other stays the same object. With accountId 7,
                                // connections 5 and 7 give 5 kept and 7 checked.
                                if (connectionId == accountId) {
                                    // Leaving either labelled block, or falling out of the checks
                                    // without reaching the break of sameAsSource, ends at the
                                    // toAccount replacement. Only a match on every check keeps the
                                    // connection.
                                    macroServicesDiffer: {
                                        tariffDiffers: {
                                            // Fields are paired exactly as written: customerId
                                            // with userId, contractId with addressId, addressId
                                            // with accountId, balanceId with tariffId, createdAt
                                            // with nextTariffId and updatedAt with createDate.
                                            // login uses null-aware equality.
                                            if (accountId == connectionId && serviceAccount.customerId == connection.userId
                                                    && serviceAccount.contractId == connection.addressId
                                                    && serviceAccount.addressId == connection.accountId
                                                    && Intrinsics.areEqual(serviceAccount.login, connection.login)
                                                    && serviceAccount.balanceId == connection.tariffId
                                                    && serviceAccount.createdAt == connection.nextTariffId
                                                    && serviceAccount.updatedAt == connection.createDate) {
                                                TariffDetails billingInfo = serviceAccount.billingInfo;
                                                // getClass only dereferences billingInfo, so a null
                                                // billing info fails here with NullPointerException
                                                // instead of passing as equal.
                                                billingInfo.getClass();
                                                ConnectionTariff tariff = connection.tariff;
                                                // A connection without a tariff fails here with an
                                                // error naming source.
                                                Intrinsics.checkNotNullParameter(tariff, "source");
                                                if (Intrinsics.areEqual(billingInfo.info, tariff.info)) {
                                                    List macroServices = billingInfo.macroServices;
                                                    int size = macroServices.size();
                                                    List sourceMacroServices = tariff.macroServices;
                                                    // Lists are compared by position after an equal-size
                                                    // check, so the same elements in another order count
                                                    // as a difference. Macro services [A, B] against [B,
                                                    // A] already fail at index 0.
                                                    if (size == sourceMacroServices.size()) {
                                                        int index = 0;
                                                        // Each tariff macro service must match the one at
                                                        // the same index in info, tariffServices and
                                                        // additionalServices. Only when all of them match
                                                        // does control fall past this loop to the account's
                                                        // own services.
                                                        macroLoop: for (Object ixlaVioItem : macroServices) {
                                                            int nextIndex = index + 1;
                                                            // Guards the hand-kept index against wrapping
                                                            // negative, which can happen only past
                                                            // Integer.MAX_VALUE elements; the same guard recurs
                                                            // in each indexed loop.
                                                            if (index < 0) {
                                                                CollectionsKt.throwIndexOverflow();
                                                                throw null;
                                                            }
                                                            TariffIxlaVio sourceIxlaVio = (TariffIxlaVio) sourceMacroServices.get(index);
                                                            TariffIxlaVioDetails ixlaVioDetails = (TariffIxlaVioDetails) ixlaVioItem;
                                                            ixlaVioDetails.getClass();
                                                            Intrinsics.checkNotNullParameter(sourceIxlaVio, "source");
                                                            if (Intrinsics.areEqual(ixlaVioDetails.info, sourceIxlaVio.info)) {
                                                                List tariffServices = ixlaVioDetails.tariffServices;
                                                                int tariffServicesSize = tariffServices.size();
                                                                List sourceTariffServices = sourceIxlaVio.tariffServices;
                                                                if (tariffServicesSize == sourceTariffServices.size()) {
                                                                    Iterator iterator = ((Iterable) tariffServices).iterator();
                                                                    int serviceIndex = 0;
                                                                    // Walks the tariff services by position and, once
                                                                    // they all match, moves on to the additional
                                                                    // services. A mismatch in either breaks priceLoop
                                                                    // and then tariffDiffers, which ends in replacement.
                                                                    priceLoop: while (true) {
                                                                        if (!iterator.hasNext()) {
                                                                            List additionalServices = ixlaVioDetails.additionalServices;
                                                                            int additionalSize = additionalServices.size();
                                                                            List sourceAdditionalServices = sourceIxlaVio.additionalServices;
                                                                            // Equal additional lists finish this macro service
                                                                            // and continue macroLoop with the next one. Unequal
                                                                            // sizes leave the same way a mismatch does.
                                                                            if (additionalSize == sourceAdditionalServices.size()) {
                                                                                int additionalIndex = 0;
                                                                                for (Object additionalItem : additionalServices) {
                                                                                    int nextAdditionalIndex = additionalIndex + 1;
                                                                                    if (additionalIndex < 0) {
                                                                                        CollectionsKt.throwIndexOverflow();
                                                                                        throw null;
                                                                                    }
                                                                                    ServiceItem sourceAdditional = (ServiceItem) sourceAdditionalServices.get(additionalIndex);
                                                                                    ServiceItem priceInfo = (ServiceItem) additionalItem;
                                                                                    priceInfo.getClass();
                                                                                    Intrinsics.checkNotNullParameter(sourceAdditional, "source");
                                                                                    // Prices compare id and cost with == and definition
                                                                                    // with null-aware equality. The same three fields
                                                                                    // decide equality for every price list in this
                                                                                    // method.
                                                                                    if (priceInfo.id == sourceAdditional.id && priceInfo.cost == sourceAdditional.cost
                                                                                            && Intrinsics.areEqual(priceInfo.definition, sourceAdditional.definition)) {
                                                                                        additionalIndex = nextAdditionalIndex;
                                                                                        continue;
                                                                                    }
                                                                                    break priceLoop;
                                                                                }
                                                                                index = nextIndex;
                                                                                continue macroLoop;
                                                                            }
                                                                            break;
                                                                        }
                                                                        Object serviceItem = iterator.next();
                                                                        int nextServiceIndex = serviceIndex + 1;
                                                                        if (serviceIndex < 0) {
                                                                            CollectionsKt.throwIndexOverflow();
                                                                            throw null;
                                                                        }
                                                                        ServiceItem sourcePrice = (ServiceItem) sourceTariffServices.get(serviceIndex);
                                                                        if (!(((ServiceSource) serviceItem).id == sourcePrice.id && ((ServiceSource) serviceItem).cost == sourcePrice.cost && Intrinsics.areEqual(((ServiceSource) serviceItem).definition, sourcePrice.definition))) {
                                                                            break;
                                                                        }
                                                                        serviceIndex = nextServiceIndex;
                                                                    }
                                                                }
                                                            }
                                                            // Every failed macro-service check arrives here,
                                                            // whatever level it failed at.
                                                            break tariffDiffers;
                                                        }
                                                        // The tariff checks have passed, so the account's
                                                        // services are now compared element by element with
                                                        // connection.macroServices, first on info and then
                                                        // on each nested price.
                                                        List services = serviceAccount.services;
                                                        int servicesSize = services.size();
                                                        List sourceServices = connection.macroServices;
                                                        if (servicesSize == sourceServices.size()) {
                                                            int serviceIndex = 0;
                                                            servicesLoop: for (Object serviceItem : services) {
                                                                int nextServiceIndex = serviceIndex + 1;
                                                                if (serviceIndex < 0) {
                                                                    CollectionsKt.throwIndexOverflow();
                                                                    throw null;
                                                                }
                                                                IxlaVio sourceService = (IxlaVio) sourceServices.get(serviceIndex);
                                                                IxlaVioDetails serviceDetails = (IxlaVioDetails) serviceItem;
                                                                serviceDetails.getClass();
                                                                Intrinsics.checkNotNullParameter(sourceService, "source");
                                                                if (Intrinsics.areEqual(serviceDetails.info, sourceService.info)) {
                                                                    List prices = serviceDetails.services;
                                                                    int pricesSize = prices.size();
                                                                    List sourcePrices = sourceService.services;
                                                                    if (pricesSize == sourcePrices.size()) {
                                                                        Iterator iterator = ((Iterable) prices).iterator();
                                                                        int priceIndex = 0;
                                                                        while (true) {
                                                                            // A service whose prices all matched advances
                                                                            // servicesLoop, and running off the end of
                                                                            // servicesLoop means every service matched.
                                                                            if (!iterator.hasNext()) {
                                                                                serviceIndex = nextServiceIndex;
                                                                                continue servicesLoop;
                                                                            }
                                                                            Object priceItem = iterator.next();
                                                                            int nextPriceIndex = priceIndex + 1;
                                                                            if (priceIndex < 0) {
                                                                                CollectionsKt.throwIndexOverflow();
                                                                                throw null;
                                                                            }
                                                                            ServiceItem sourcePrice = (ServiceItem) sourcePrices.get(priceIndex);
                                                                            if (!(((ServiceSource) priceItem).id == sourcePrice.id && ((ServiceSource) priceItem).cost == sourcePrice.cost && Intrinsics.areEqual(((ServiceSource) priceItem).definition, sourcePrice.definition))) {
                                                                                break;
                                                                            }
                                                                            priceIndex = nextPriceIndex;
                                                                        }
                                                                    }
                                                                }
                                                                // Any mismatch among the account's services ends
                                                                // here and leads to replacement.
                                                                break macroServicesDiffer;
                                                            }
                                                            // Last checks: the addresses must be equal and the
                                                            // latitude must compare equal to itself. Only then
                                                            // does the connection stay as it was.
                                                            if (Intrinsics.areEqual(serviceAccount.address, connection.address)) {
                                                                double latitude = serviceAccount.latitude;
                                                                // false only for NaN
                                                                if (latitude == latitude) {
                                                                    break sameAsSource;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The ServiceAccount builds the replacement from the old
                                    // connection. Whether it returns a different object decides
                                    // whether this account counts as changed.
                                    connection = ((ServiceAccount) success.data).toAccount(connection);
                                }
                            }
                            // This compares references, so an equal but distinct object still
                            // counts as a change.
                            if (!connectionsChanged && connection != originalConnection) {
                                connectionsChanged = true;
                            }
                            mappedConnections.add(connection);
                        }
                        // With no replacement the freshly built list is dropped and the account
                        // keeps its own list instance.
                        if (!connectionsChanged) {
                            newConnections = connections;
                        }
                        // A new Account is built only when its connection list was replaced. It
                        // copies id, userId, balance, credit, createDate, name, canUseSbp,
                        // fullCost and recommendedPayment unchanged, and a null name fails the
                        // check.
                        if (newConnections != account.connections) {
                            long id = account.id;
                            long number = account.userId;
                            double balance = account.balance;
                            double credit = account.credit;
                            long createdAt = account.createDate;
                            boolean active = account.canUseSbp;
                            double debt = account.fullCost;
                            AccountRecommendedPayment recommendedPayment = account.recommendedPayment;
                            String name;
                            Intrinsics.checkNotNullParameter(name = account.name, "name");
                            Intrinsics.checkNotNullParameter(newConnections, "connections");
                            account = new Account(id, number, balance, credit, createdAt, name, active, newConnections, debt, recommendedPayment);
                        }
                        // Unchanged accounts are added as the same instance, so the result shares
                        // them with the input.
                        if (!accountsChanged && account != accountItem) {
                            accountsChanged = true;
                        }
                        arrayList.add(account);
                    }
                    // Accounts A with connection 3 and B with connections 7 and 9, under accountId
                    // 7 with a differing login, give a new list [A, B']. Connection 7 is replaced
                    // and B rebuilt, while A is reused. With every field equal the input list
                    // itself comes back.
                    return accountsChanged ? arrayList : list;
                }
            // Any variant other than 0 lands here and treats the input as a UserProfile.
            default:
                {
                    UserProfile profile = (UserProfile) input;
                    // Only the passport comes from the context; every other field is copied from
                    // the input, and contacts and emails must be non-null.
                    Passport passport = (Passport) ((Success) context).data;
                    long id = profile.id;
                    long accountId = profile.userId;
                    long updatedAt = profile.createDate;
                    boolean confirmed = profile.isJuridical;
                    String fullName = profile.name;
                    Long birthDate = profile.birthday;
                    Contact primaryContact = profile.mainPhone;
                    String avatarUrl = profile.avatar;
                    List contacts = profile.contacts;
                    Intrinsics.checkNotNullParameter(contacts, "contacts");
                    List emails = profile.emails;
                    Intrinsics.checkNotNullParameter(emails, "emails");
                    // Always returns a new UserProfile, even when the passport already equals the
                    // one in the context.
                    return new UserProfile(id, accountId, updatedAt, confirmed, fullName, passport, birthDate, contacts, emails, primaryContact, avatarUrl);
                }
        }
    }
}
