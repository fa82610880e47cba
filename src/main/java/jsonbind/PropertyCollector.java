package jsonbind;

import com.fasterxml.jackson.databind.AnnotationIntrospector;

/** A property being collected, with the introspector that reads its annotations. */
public class PropertyCollector {
    public AnnotationIntrospector annotationIntrospector;
}
