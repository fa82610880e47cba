/*
 * Key deserializer that produces each key by reflectively invoking a static method with the key
 * string as its only argument. The method's declaring class serves as the key type. Whatever is
 * thrown is rethrown unchecked.
 */
package dalririx;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdKeyDeserializer;

import java.lang.reflect.Method;

/**
 * Simple deserializers that rely on a single-String-arg static factory method
 */
public final class FactoryKeyDeserializer extends StdKeyDeserializer
{
	private static final long serialVersionUID = 1L;
	public final Method factoryMethod;

	public FactoryKeyDeserializer(Method m)
	{
		super(-1, m.getDeclaringClass(), null);
		factoryMethod = m;
	}

	@Override
	public final Object a(DeserializationContext ctxt, String key)
	{
		try
		{
			Object[] args = new Object[] { key };
			// The null receiver works only for a static method. Exceptions thrown by the method
			// arrive wrapped in InvocationTargetException.
			return factoryMethod.invoke(null, args);
		} catch (Throwable t)
		{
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
