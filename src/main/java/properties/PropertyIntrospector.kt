package properties

import com.fasterxml.jackson.databind.introspect.AnnotatedMember

/**
 * Reads one annotation-derived value of a property member.
 */
interface PropertyIntrospector {
    fun findReferenceType(member: AnnotatedMember): Any?
}
