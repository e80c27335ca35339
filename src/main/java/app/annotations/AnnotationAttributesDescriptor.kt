/*
 * Annotation descriptor for StandardNames.FqNames.retention; allValueArguments reads a
 * storage-manager lazy value that is built once per instance around computeAnnotationAttributes.
 */
package app.annotations

import app.util.LazyContext

class AnnotationAttributesDescriptor(annotation: JavaAnnotation, context: LazyContext) :
    LazyAnnotationDescriptor(
        context,
        annotation,
        StandardNames.FqNames.retention,
    ) {
    private val allValueArgumentsLazy =
        context.storageManager.createLazyValue {
            computeAnnotationAttributes()
        }

    override val allValueArguments: Map<Name, ConstantValue<*>>
        get() =
            allValueArgumentsLazy()
}
