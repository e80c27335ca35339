/*
 * Holds an account snapshot and can derive a recommended top-up from its balance, full cost and
 * the connections' payment dates. The bitmask constructor fills in defaulted arguments and may
 * call recommendedPaymentFor, then hands everything to the main constructor, which null-checks
 * name and connections and stores the values. recommendedPaymentFor picks one of three results: a
 * payment due now, the day the daily charges use up the balance, or null. ceilRecommendedPayment
 * rounds every suggested amount. equals and hashCode cover all ten fields by value.
 */
package app.account;

import app.model.connection.Connection;
import java.time.LocalDate;
import java.time.ZoneId;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import java.time.Clock;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

public final class Account {

    public final long id;
    public final long userId;
    public final double balance;
    public final double credit;
    public final long createDate;
    public final String name;
    public final boolean canUseSbp;
    public final List<Connection> connections;
    public final double fullCost;
    /**
     * Null when no payment is needed, and always null when the bitmask constructor runs without
     * bit 0x200.
     */
    public final AccountRecommendedPayment recommendedPayment;

    // Each set bit of defaults replaces the matching argument, in declaration order, by its default value.
    public Account(long id, long userId, double balance, double credit,
                   long createDate, String name, boolean canUseSbp,
                   ArrayList<Connection> connections, double fullCost, int defaults) {
        // For bit 0x200 the default is the computed payment, and there is no way to pass a payment
        // in. The computation sees the already defaulted connections, balance and fullCost, so
        // defaults 0x204 with a balance of 500 computes with balance 0.
        this((defaults & 1) != 0 ? 0L : id,
                (defaults & 2) != 0 ? 0L : userId,
                (defaults & 4) != 0 ? 0.0 : balance,
                (defaults & 8) != 0 ? 0.0 : credit,
                (defaults & 0x10) != 0 ? 0L : createDate,
                (defaults & 0x20) != 0 ? "" : name,
                (defaults & 0x40) != 0 ? false : canUseSbp,
                (defaults & 0x80) != 0 ? CollectionsKt.<Connection>emptyList() : connections,
                (defaults & 0x100) != 0 ? 0.0 : fullCost,
                (defaults & 0x200) != 0
                        ? recommendedPaymentFor(
                                (defaults & 0x80) != 0 ? CollectionsKt.<Connection>emptyList() : connections,
                                (defaults & 4) != 0 ? 0.0 : balance,
                                (defaults & 0x100) != 0 ? 0.0 : fullCost)
                        : null);
    }

    public Account(long id, long userId, double balance, double credit,
                   long createDate, String name, boolean canUseSbp,
                   List<Connection> connections, double fullCost,
                   AccountRecommendedPayment recommendedPayment) {
        // A null name or null connections throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(connections, "connections");
        this.id = id;
        this.userId = userId;
        this.balance = balance;
        this.credit = credit;
        this.createDate = createDate;
        this.name = name;
        this.canUseSbp = canUseSbp;
        // The list is stored as passed, not copied, so later changes to it alter equals, hashCode
        // and toString.
        this.connections = connections;
        this.fullCost = fullCost;
        this.recommendedPayment = recommendedPayment;
    }

    /**
     * Returns null when the balance covers fullCost, when no connection has a paymentDate, or when
     * the daily charges never use the balance up. Otherwise it returns either the shortfall due
     * now, or the full cost due on the local day the balance runs out.
     */
    private static AccountRecommendedPayment recommendedPaymentFor(
            List<Connection> connections,
            double balance,
            double fullCost
    ) {
        Intrinsics.checkNotNullParameter(connections, "connections");
        // An equal balance counts as covered: a balance of 300 with a fullCost of 300 returns
        // null.
        if (balance >= fullCost) return null;

        // Example: a balance of -30 with a fullCost of 150 gives a shortfall of 180, which rounds
        // to 200, dated at the current UTC instant.
        if (balance < 0 || connections.isEmpty()) {
            Instant now = Clock.systemUTC().instant();
            Intrinsics.checkNotNullExpressionValue(now, "instant(...)");
            return new AccountRecommendedPayment(
                    now.toEpochMilli(),
                    ceilRecommendedPayment(fullCost - balance)
            );
        }

        if (fullCost <= 0) return null;

        // Connections without a paymentDate are dropped. The rest are sorted ascending, so the
        // inner loop can stop at the first date past the day being charged.
        List<Connection> scheduledConnections = CollectionsKt.sortedWith(
                CollectionsKt.filter(connections, c -> c.paymentDate != null),
                (first, second) -> ComparisonsKt.compareValues(first.paymentDate, second.paymentDate)
        );
        if (scheduledConnections.isEmpty()) return null;

        // The walk starts on the local day of the earliest payment date in the JVM's default zone,
        // so the dates returned below depend on that zone.
        LocalDate payDate = Instant.ofEpochMilli(
                CollectionsKt.first(scheduledConnections).paymentDate).atZone(ZoneId.systemDefault()).toLocalDate();

        double balanceFlow = balance;

        // Walk forward one day at a time, charging every connection due by the next day,
        // until the balance is used up.
        while (true) {
            LocalDate nextDate = payDate.plusDays(1);
            long nextDateMillis = nextDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            double dayCharge = 0;
            for (Connection c : scheduledConnections) {
                // The break is correct only because of the sort: every later connection's date is
                // at least as late.
                if (c.paymentDate > nextDateMillis) break;
                balanceFlow -= c.dailyCost;
                dayCharge += c.dailyCost;
            }
            // Zero, negative and NaN balances all stop the walk. For example, balance 100 with one
            // connection costing 40 a day gives 60, then 20, then -20, so the third day is
            // returned. Apart from the no-charge case below, the loop ends only once the summed
            // daily costs exceed the starting balance.
            if (!(balanceFlow > 0)) {
                // The date is the start of the current local day, and the amount is the rounded
                // full cost, not the remaining shortfall.
                return new AccountRecommendedPayment(
                        payDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                        ceilRecommendedPayment(fullCost)
                );
            }
            // Once every connection is charged daily and a day costs nothing, the balance never runs out.
            if (CollectionsKt.last(scheduledConnections).paymentDate <= nextDateMillis && dayCharge <= 0) return null;
            payDate = nextDate;
        }
    }

    /**
     * Rounds up to the next whole unit and then up to a multiple of 50. For example, 180.2 becomes
     * 181, the remainder is 31, so the result is 200; 150 stays 150. Zero or negative amounts give
     * 0.
     */
    private static double ceilRecommendedPayment(double amount) {
        if (amount <= 0) return 0;
        int roundUpTo = 50;
        int ceil = (int) Math.ceil(amount);
        return ceil % roundUpTo > 0 ? ceil - ceil % roundUpTo + roundUpTo : ceil;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Account)) return false;

        Account that = (Account) o;

        if (this.id != that.id) return false;
        if (this.userId != that.userId) return false;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Double.hashCode below.
        if (Double.compare(this.balance, that.balance) != 0) return false;
        if (Double.compare(this.credit, that.credit) != 0) return false;
        if (this.createDate != that.createDate) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (this.canUseSbp != that.canUseSbp) return false;
        if (!Intrinsics.areEqual(this.connections, that.connections)) return false;
        if (Double.compare(this.fullCost, that.fullCost) != 0) return false;
        if (!Intrinsics.areEqual(this.recommendedPayment, that.recommendedPayment)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Fields are added and multiplied by 31 in the same order as in equals. name needs no
        // guard because the constructor rejects null. A missing recommendedPayment adds 0 and gets
        // no final multiply.
        int result = Long.hashCode(this.id) * 31;
        result = (Long.hashCode(this.userId) + result) * 31;
        result = (Double.hashCode(this.balance) + result) * 31;
        result = (Double.hashCode(this.credit) + result) * 31;
        result = (Long.hashCode(this.createDate) + result) * 31;
        result = (this.name.hashCode() + result) * 31;
        result = (result + Boolean.hashCode(this.canUseSbp)) * 31;
        result = (this.connections.hashCode() + result) * 31;
        result = (Double.hashCode(this.fullCost) + result) * 31;
        return result + (this.recommendedPayment == null ? 0 : this.recommendedPayment.hashCode());
    }

    @Override
    public String toString() {
        return "Account(id=" + this.id + ", userId=" + this.userId + ", balance=" +
                this.balance + ", credit=" + this.credit + ", createDate=" + this.createDate +
                ", name=" + this.name + ", canUseSbp=" + this.canUseSbp + ", connections=" +
                this.connections + ", fullCost=" + this.fullCost +
                ", recommendedPayment=" + this.recommendedPayment + ")";
    }
}
