/*
 * Base descriptor that ties an annotation name to an optional Java annotation. It resolves the
 * source element and owner at construction, resolves the type through a lazy value, and reports no
 * value arguments unless a subclass overrides them.
 */
package app.annotations

import app.util.LazyContext

open class LazyAnnotationDescriptor(
    context: LazyContext,
    annotation: JavaAnnotation?,
    val fqName: FqName,
) : AnnotationDescriptor {

    override fun fqName() = fqName

    override val allValueArguments: Map<Name, ConstantValue<*>> get() = emptyMap()

    override fun source(): SourceElement = sourceElement

    override fun completeIfNeeded() {
        /* do nothing*/
    }

    val sourceElement: SourceElement =
        annotation?.let { context.components.sourceElementFactory.source(it) } ?: SourceElement.NO_SOURCE
    /**
     * This is null when annotation is null or has no owners, and only the first owner is kept;
     * typeLazy then falls back to an error type.
     */
    val annotationOwner: JavaAnnotationOwner? = annotation?.annotationOwner()?.firstOrNull()

    private val typeLazy = context.storageManager.createLazyValue {
        annotationOwner?.let {
            AbstractReflectJavaClassifierType.refineType(this, annotationOwner, context)
        } ?: ErrorUtils.createErrorType("No annotation owner: $this").asSimpleType()
    }

    override val type: SimpleType
        get() = typeLazy()

}
