package property;

import com.fasterxml.jackson.databind.introspect.AnnotatedMember;

/** Answers the JSON views a property is shown in. */
public interface AuthCallback {
    Object findPropertyViews(AnnotatedMember member);
}
