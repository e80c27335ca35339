package app.service;

public final class UnknownServiceAttributesCompanion {
    public final ki.b_2 serializer() {
        return UnknownServiceAttributesSerializer.instance;
    }
}
