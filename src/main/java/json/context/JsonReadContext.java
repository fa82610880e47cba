/*
 * Tracks nesting while a token stream is read. Each context knows its parent, its kind (2 object,
 * 1 array, anything else root), its position and the value it is walking. Children are made
 * through createArrayChild or createObjectChild, which reuse one spare instance. nextToken
 * supplies the start and pending field-name tokens, and appendDesc gives a readable path for the
 * current location.
 */
package json.context;

import com.fasterxml.jackson.core.JsonToken;

import stream.StreamContext;

/**
 * {@link StreamContext} for an array, an object or the root of a token stream;
 * reports the start and field-name tokens that are still to be returned.
 */
public final class JsonReadContext extends StreamContext {
    // null for the root context
    public final JsonReadContext parent;
    // child context kept for reuse by createArrayChild and createObjectChild
    public JsonReadContext spareChild;

    public String currentName;
    public AddressOrBuilder currentValue;
    // whether the start token of this context has been returned
    public boolean started;
    // whether a field name token is still to be returned
    public boolean fieldNamePending;

    public JsonReadContext(int type, JsonReadContext parent, AddressOrBuilder domValue,
                           boolean started) {
        this.type = type;
        this.parent = parent;
        currentValue = domValue;
        // index starts at -1, so the first advance moves it to 0, the first array element.
        index = -1;
        this.started = started;
        fieldNamePending = false;
    }


    @Override
    public final String getCurrentName() {
        return currentName;
    }

    @Override
    public final Object getCurrentValue() {
        return null;
    }


    @Override
    public final StreamContext getParent() {
        return parent;
    }

    @Override
    public final void setCurrentValue(Object value) {
    }

    public final void appendDesc(StringBuilder builder) {
        // The parent is written first, so the path reads from the root outward. For example,
        // /[2]{"name"} is field name inside element 2 of a root array.
        JsonReadContext jsonReadContext = parent;
        if (jsonReadContext != null)
            jsonReadContext.appendDesc(builder);
        int i = this.type;
        if (i == 2) {
            builder.append('{');
            if (currentName != null) {
                builder.append('"');
                builder.append(currentName);
                builder.append('"');
            } else {
                builder.append('?');
            }
            builder.append('}');
        } else if (i == 1) {
            builder.append('[');
            int index = this.index;
            // An array context not yet advanced has index -1 and is shown as [0].
            builder.append(index < 0 ? 0 : index);
            builder.append(']');
        } else {
            builder.append("/");
        }
    }

    public final AddressOrBuilder advance(AddressOrBuilder domValue) {
        int i = this.type;
        // Objects pass the value through and keep index unchanged. Arrays and the root both
        // increment index, but only arrays narrow the value with forIndex, so the third advance of
        // an array returns domValue.forIndex(2).
        if (i == 2)
            return domValue;
        int i2 = ++index;
        if (i == 1)
            return domValue.forIndex(i2);
        return domValue;
    }

    public final JsonReadContext createArrayChild(AddressOrBuilder domContent, boolean bytesInUnquoted) {
        // Only one spare child is kept, so the context returned by an earlier call is reset and
        // handed out again. A caller must finish with one child before asking for the next.
        JsonReadContext jsonReadContext = spareChild;
        if (jsonReadContext == null) {
            jsonReadContext = new JsonReadContext(1, this, domContent, bytesInUnquoted);
            spareChild = jsonReadContext;
            return jsonReadContext;
        }
        jsonReadContext.type = 1;
        jsonReadContext.currentValue = domContent;
        jsonReadContext.index = -1;
        jsonReadContext.currentName = null;
        jsonReadContext.started = bytesInUnquoted;
        jsonReadContext.fieldNamePending = false;
        return jsonReadContext;
    }

    public final JsonReadContext createObjectChild(AddressOrBuilder domContent, boolean bytesInUnquoted) {
        JsonReadContext jsonReadContext = spareChild;
        if (jsonReadContext == null) {
            jsonReadContext = new JsonReadContext(2, this, domContent, bytesInUnquoted);
            spareChild = jsonReadContext;
            return jsonReadContext;
        }
        jsonReadContext.type = 2;
        jsonReadContext.currentValue = domContent;
        jsonReadContext.index = -1;
        jsonReadContext.currentName = null;
        jsonReadContext.started = bytesInUnquoted;
        jsonReadContext.fieldNamePending = false;
        return jsonReadContext;
    }

    public final JsonToken nextToken() {
        // The first call returns START_OBJECT for type 2 and START_ARRAY for every other type,
        // including the root. Later calls return FIELD_NAME once when an object has a name
        // pending, and null otherwise.
        if (!started) {
            started = true;
            if (this.type == 2)
                return JsonToken.START_OBJECT;
            return JsonToken.START_ARRAY;
        } else {
            if (fieldNamePending && this.type == 2) {
                fieldNamePending = false;
                return JsonToken.FIELD_NAME;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(64);
        appendDesc(stringBuilder);
        return stringBuilder.toString();
    }
}
