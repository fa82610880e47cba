/*
 * Map-key deserializer that builds each key by reflectively calling a one-argument constructor
 * with the raw key string. The constructor's declaring class serves as the key type. Any failure
 * is rethrown unchecked.
 */
package dalririx;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdKeyDeserializer;

import java.lang.reflect.Constructor;

/**
 * Simple deserializers that rely on a String constructor.
 */
public final class CtorKeyDeserializer extends StdKeyDeserializer
{

	private static final long serialVersionUID = 1L;
	public final Constructor<?> constructor;

	public CtorKeyDeserializer(Constructor<?> ctor)
	{
		super(-1, ctor.getDeclaringClass(), null);
		constructor = ctor;
	}

	@Override
	public final Object a(DeserializationContext ctxt, String key)
	{
		try
		{
			return constructor.newInstance(key);
		} catch (Throwable t)
		{
			// newInstance wraps exceptions thrown by the constructor in InvocationTargetException,
			// and that wrapper is what propagates here, not its cause.
			throw sneakyThrow(t);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

}
