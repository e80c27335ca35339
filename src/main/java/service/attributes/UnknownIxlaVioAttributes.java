package service.attributes;

import td.a_2;

/**
 * Holds only a type string, and equality and the hash come from it alone.
 */
public final class UnknownIxlaVioAttributes implements IxlaVioAttributes {
    public final String type;

    public UnknownIxlaVioAttributes(String type) {
        super();
        // type passes through a_2.p before it is stored.
        a_2.p(type, "type");
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnknownIxlaVioAttributes)) {
            return false;
        }

        UnknownIxlaVioAttributes that = (UnknownIxlaVioAttributes) other;
        if (!a_2.i(type, that.type)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Equal type strings give equal hashes, since String.hashCode depends only on the
        // characters.
        int result = type.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "UnknownIxlaVioAttributes(type=" + type + ")";
    }
}
