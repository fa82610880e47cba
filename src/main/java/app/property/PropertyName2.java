/*
 * Declares, in Jackson's own types, the view of a described property: its names, declared type,
 * annotated member, annotations, metadata, and lookups of its format and inclusion settings
 * against a mapper configuration.
 */
package app.property;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.PropertyMetadata;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import java.lang.annotation.Annotation;
import listener.ValueListener;

/** A described property. Plain declaration (PROJECT.md convention 3): only app.ads.MultiTypeHandler refers to it; only the members it uses. */
public interface PropertyName2 {
    /**
     * Nothing is returned, so whatever it produces can only reach the caller through the listener
     * or the schema context passed in.
     */
    void depositSchemaProperty(ValueListener runtime, SchemaContext schemaContext);

    String getName();

    JavaType getType();

    PropertyName getWrapperName();

    AnnotatedMember getMember();

    Annotation getAnnotation(Class cls);

    Annotation getContextAnnotation(Class cls);

    PropertyName getFullName();

    PropertyMetadata getMetadata();

    /**
     * The lookup depends on both the mapper configuration and the given class.
     */
    JsonFormat.Value findPropertyFormat(MapperConfig mapperConfig, Class cls);

    JsonInclude.Value findPropertyInclusion(MapperConfig mapperConfig, Class cls);
}
