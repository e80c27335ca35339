package service2;

import ki.b_2;

public final class ServiceDefinitionApiDtoCompanion {
    public final b_2 serializer() {
        return ServiceDefinitionApiDtoSerializer.INSTANCE;
    }
}
