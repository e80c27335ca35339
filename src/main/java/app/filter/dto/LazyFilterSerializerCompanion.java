package app.filter.dto;

public final class LazyFilterSerializerCompanion {
    public final ki.b_2 serializer() {
        // Returns whatever FilterOperator.cachedSerializer holds, cast to the serializer type.
        return (ki.b_2) FilterOperator.cachedSerializer.getValue();
    }
}
