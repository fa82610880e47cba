package dalririx;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdKeyDeserializer;

/**
 * Deserializer that will take JSON property name as is and return as is. Shared
 * stateless instances are made available, so you need not instantiate instances.
 */
public final class StringKeyDeserializer extends StdKeyDeserializer
{
	private static final long serialVersionUID = 1L;
	/**
	 * Shared instances for String and Object key types; both return the key unchanged, with no
	 * conversion.
	 */
	public static final StringKeyDeserializer STRING_KEY = new StringKeyDeserializer(String.class);
	public static final StringKeyDeserializer OBJECT_KEY = new StringKeyDeserializer(Object.class);
	
	public StringKeyDeserializer(Class<?> cls)
	{
		super(-1, cls, null);
	}

	@Override
	public final Object deserializeKey(final String key, final DeserializationContext ctxt)
	{
		// There is no copying or validation, and a null key comes back as null.
		return key;
	}
}
