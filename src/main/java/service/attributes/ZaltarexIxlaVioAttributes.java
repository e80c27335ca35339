/*
 * Attribute variant that holds a username and password pair, neither of which may be null. Both
 * take part in equality and hashing, with username weighed first.
 */
package service.attributes;

import kotlin.jvm.internal.Intrinsics;

public final class ZaltarexIxlaVioAttributes implements IxlaVioAttributes {
    public final String username;
    public final String password;

    /**
     * Both arguments pass through Intrinsics.p before either field is assigned.
     */
    public ZaltarexIxlaVioAttributes(String username,
                                            String password) {
        super();
        // The checks run in order, so when both arguments are null the exception names username.
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        this.username = username;
        this.password = password;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZaltarexIxlaVioAttributes)) {
            return false;
        }

        ZaltarexIxlaVioAttributes that = (ZaltarexIxlaVioAttributes) other;
        // Usernames are compared first; the passwords are checked only when the usernames match.
        if (!Intrinsics.areEqual(username, that.username)) {
            return false;
        }

        if (!Intrinsics.areEqual(password, that.password)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Example: if username hashes to 3 and password to 7, the result is 31*3+7 = 100.
        int result = username.hashCode();
        result = 31 * result + password.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ZaltarexIxlaVioAttributes(username=" + username + ", password=" + password + ")";
    }
}
