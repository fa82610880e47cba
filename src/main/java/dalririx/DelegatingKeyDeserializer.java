/*
 * Deserializes a map key by writing it as a single JSON string token into a buffer and running a
 * value deserializer over that replay. A null result or any exception goes to the context's
 * weird-key handling, along with the key class and the original string.
 */
package dalririx;

import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;
import java.io.Serializable;

import deser.KeyDeserializerBase;
import deser.ValueDeserializer;
import util.JsonParser2;
import util.TokenBuffer;

public final class DelegatingKeyDeserializer extends KeyDeserializerBase implements Serializable
{
	private static final long serialVersionUID = 1L;
	public final Class<?> _keyClass;
	public final ValueDeserializer _delegate;

	public DelegatingKeyDeserializer(Class<?> cls, ValueDeserializer deser)
	{
		_keyClass = cls;
		_delegate = deser;
	}
	@Override
	public final Object deserializeKey(final String key, final DeserializationContext ctxt) throws IOException
	{
		final Class<?> keyClass = _keyClass;
		// A null key yields null without consulting the delegate.
		if (key == null)
			return null;

		// replay the key as a single string token to the value deserializer
		TokenBuffer buffer = ctxt.bufferForInputBuffering();
		buffer.writeString(key);
		try
		{
			JsonParser2 p = buffer.asParser(buffer.codec);
			// Moves the parser onto the string token, which is where the delegate expects to start
			// reading the value.
			p.nextToken();
			Object result = _delegate.deserialize(p, ctxt);
			if (result != null)
				return result;
			// handleWeirdKey lets registered problem handlers supply a replacement; otherwise it
			// throws.
			return ctxt.handleWeirdKey(keyClass, key, "not a valid representation");
		} catch (Exception re)
		{
			// Same handling as a null result, with the exception message appended to the reason.
			return ctxt.handleWeirdKey(keyClass, key, "not a valid representation: %s", re.getMessage());
		}
	}
}
