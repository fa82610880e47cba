package property;

import com.fasterxml.jackson.databind.AnnotationIntrospector;

/** Plain declaration: holds the annotation introspector DispatchHolder asks for views. */
public class DeleteRequest {
    public AnnotationIntrospector introspector;
}
