/*
 * Annotation descriptor for StandardNames.FqNames.mustBeDocumented that accepts a null annotation
 * and serves allValueArguments from a storage-manager lazy value wrapping computeValueArguments.
 */
package app.annotations

import app.util.LazyContext

class AnnotationValueDescriptor(annotation: JavaAnnotation?, context: LazyContext) :
    LazyAnnotationDescriptor(
        context,
        annotation,
        StandardNames.FqNames.mustBeDocumented,
    ) {
    private val allValueArgumentsLazy =
        context.storageManager.createLazyValue { computeValueArguments() }

    override val allValueArguments: Map<Name, ConstantValue<*>>
        get() = allValueArgumentsLazy()
}
