package properties

import com.fasterxml.jackson.databind.AnnotationIntrospector

/**
 * A property holder with the annotation introspector its members are read with.
 */
interface PropertyIntrospectorHost {
    val annotationIntrospector: AnnotationIntrospector
}
