/*
 * Wraps MemberDeserializer.loadFunction as a two-argument function object, so a loader and a
 * protobuf function can be passed to code that expects a Function2. name, owner and signature
 * describe that target for reflection, and invoke forwards both arguments to loadFunction.
 */
package app.proto.loader

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer as FunctionLoader
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function as ProtoFunction
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("EXTENSION")
class LoadFunctionReference(arity: Int) : FunctionReference(arity), Function2<FunctionLoader, ProtoFunction, Any?> {

    override val name: String
        get() = "loadFunction"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(FunctionLoader::class.java)
    }

    override fun getSignature(): String {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf${"$"}Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
    }

    override fun invoke(loader: FunctionLoader, proto: ProtoFunction): Any? {
        return loader.loadFunction(proto)
    }

    companion object {
        /**
         * This is the shared instance, and its arity of 2 matches the loader and proto arguments
         * of invoke.
         */
        val instance: LoadFunctionReference = LoadFunctionReference(2)
    }
}
