package introspect;

import com.fasterxml.jackson.databind.introspect.AnnotatedMember;

/** Asks whether an annotated member is marked as the type id. */
public interface MemberQuery {
    Object hasTypeId(AnnotatedMember member);
}
