/*
 * Writes the type-id framing around a serialized value in two paired calls. e resolves the id if
 * typeId.c is still null, then emits opening calls chosen by the inclusion style and the value
 * shape. It records in typeId.g whether that framing must be closed. f later makes the matching
 * closing calls from the same typeId, so both must see one object. b() reports no property name.
 */
package i9;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;

import h9.i_2;
import t8.c_2;
import v8.d_2;

public abstract class m_2 extends i_2
{
    public final h9.f_2 a;

    public final d_2 b;

    public m_2(h9.f_2 idRes, d_2 property) {
        a = idRes;
        b = property;
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public final c_2 e(l8.f_2 gen, c_2 typeId) {
        JsonToken valueShape;
        Object value;
        // The id is resolved once and cached in typeId.c; with no class in typeId.b it comes from
        // the value alone, otherwise d(cls, value) is used, which in l_2 prefers the value's
        // runtime class.
        if (typeId.c == null) {
            value = typeId.a;
            Class cls = typeId.b;
            h9.f_2 idRes = a;
            typeId.c = (cls == null) ? idRes.a(value) : idRes.d(cls, value);
        }
        Object id = typeId.c;
        valueShape = typeId.f;
        String typeIdStr;
        WritableTypeId.Inclusion include;
        // When gen.k() is true, the raw id goes to gen.Z0 and g is false, so f skips the inclusion
        // closing; only the shape calls run.
        if (gen.k()) {
            typeId.g = false;
            gen.Z0(id);
        } else {
            Object val = typeId.c;
            // A non-String id is converted with String.valueOf; for example, an Integer 7 becomes
            // "7".
            typeIdStr = (val instanceof String) ? (String) val : String.valueOf(val);
            typeId.g = true;
            include = typeId.e;
            // Inclusions that need an object fall back to an array wrapper for other shapes
            if (valueShape != JsonToken.START_OBJECT) {
                if (include.requiresObjectContext()) {
                    include = WritableTypeId.Inclusion.WRAPPER_ARRAY;
                    typeId.e = include;
                }
            }
            switch (include) {
                // This default covers WRAPPER_ARRAY, the only constant without its own case,
                // including inclusions rewritten above.
                default:
                    gen.P0();
                    gen.W0(typeIdStr);
                    break;
                // These write nothing here; PARENT_PROPERTY writes its id in f after the value,
                // and PAYLOAD_PROPERTY writes none in either call.
                case PAYLOAD_PROPERTY:
                case PARENT_PROPERTY:
                    break;
                case METADATA_PROPERTY:
                    gen.T0(typeId.a);
                    gen.Y0(typeId.d, typeIdStr);
                    // METADATA_PROPERTY returns early, so the shape calls below are skipped; in f
                    // only the shape-based closing applies.
                    return typeId;
                case WRAPPER_OBJECT:
                    gen.S0();
                    gen.Z(typeIdStr);
                    break;
            }
        }
        // Runs on both paths above, except after the METADATA_PROPERTY return.
        if (valueShape == JsonToken.START_OBJECT) {
            gen.T0(typeId.a);
        } else if (valueShape == JsonToken.START_ARRAY) {
            gen.P0();
        }
        return typeId;
    }

    @Override
    public final c_2 f(l8.f_2 gen, c_2 typeId) {
        // The closing runs in reverse order of e: shape first, then the inclusion framing.
        JsonToken valueShape = typeId.f;
        if (valueShape == JsonToken.START_OBJECT) {
            gen.Y();
        } else if (valueShape == JsonToken.START_ARRAY) {
            gen.V();
        }
        if (typeId.g) {
            // The default here covers WRAPPER_OBJECT, pairing with e's WRAPPER_OBJECT branch,
            // while WRAPPER_ARRAY pairs with e's default branch.
            switch (typeId.e) {
                default:
                    gen.Y();
                    break;
                case WRAPPER_ARRAY:
                    gen.V();
                    break;
                case PAYLOAD_PROPERTY:
                case METADATA_PROPERTY:
                    break;
                case PARENT_PROPERTY:
                    // PARENT_PROPERTY writes property typeId.d with the id string after the value,
                    // using the same String.valueOf conversion as e.
                    Object id = typeId.c;
                    String typeIdStr = (id instanceof String) ? (String) id : String.valueOf(id);
                    gen.Y0(typeId.d, typeIdStr);
                    break;
            }
        }
        return typeId;
    }
}
