package jsonbind;

import com.fasterxml.jackson.databind.introspect.AnnotatedMember;

/** Looks a value up for one annotated member of a property. */
public interface MemberValueLookup {
    Object findObjectReference(AnnotatedMember member);
}
