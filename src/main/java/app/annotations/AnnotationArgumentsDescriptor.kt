/*
 * Annotation descriptor for StandardNames.FqNames.target whose allValueArguments come from
 * computeAnnotationArguments, wrapped once per instance in a context.storageManager lazy value and
 * read through it.
 */
package app.annotations

import app.util.LazyContext

class AnnotationArgumentsDescriptor(annotation: JavaAnnotation, context: LazyContext) :
    LazyAnnotationDescriptor(
        context,
        annotation,
        StandardNames.FqNames.target,
    ) {
    private val allValueArgumentsLazy =
        context.storageManager.createLazyValue {
            computeAnnotationArguments()
        }


    override val allValueArguments: Map<Name, ConstantValue<*>>
        get() = allValueArgumentsLazy()
}
