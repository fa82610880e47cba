/*
 * Turns map-key strings into enum constants. A factory method, when present, takes over entirely.
 * Otherwise the key is looked up in an EnumResolver, and READ_ENUMS_USING_TO_STRING decides which
 * resolver: the toString-based one is built on first need and cached. Keys that do not match fall
 * back to the enum's default value, to null, or to the context's weird-key handling, depending on
 * two more deserialization features.
 */
package dalririx;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.deser.std.StdKeyDeserializer;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.fasterxml.jackson.databind.util.EnumResolver;

import java.io.IOException;

import util.ExceptionUtil;

public final class EnumKeyDeserializer extends StdKeyDeserializer
{
	private static final long serialVersionUID = 1L;
	public final EnumResolver enumResolver;

	/**
	 * Factory method to use, if any
	 */
	public final AnnotatedMethod factoryMethod;
	/**
	 * Null when the resolver reports no default constant.
	 */
	public final Enum defaultValue;
	/**
	 * Stays null until the first key is read with READ_ENUMS_USING_TO_STRING enabled.
	 */
	public EnumResolver toStringResolver;

	public EnumKeyDeserializer(EnumResolver er, AnnotatedMethod factory)
	{
		super(-1, er.getEnumClass(), null);
		enumResolver = er;
		factoryMethod = factory;
		defaultValue = er.getDefaultValue();
	}

	@Override
	public final Object a(DeserializationContext ctxt, String keyValue)
	{
		// if has factory method, use it
		if (factoryMethod != null)
			try
			{
				return factoryMethod.call1(keyValue);
			} catch (Exception e)
			{
				// Errors and runtime exceptions found at the root are rethrown as they are; a
				// checked root becomes an IllegalArgumentException carrying the root's message.
				Throwable root = ExceptionUtil.getRootCause(e);
				String msg = root.getMessage();
				ExceptionUtil.throwIfError(root);
				ExceptionUtil.throwIfRuntime(root);
				throw new IllegalArgumentException(msg, root);
			}
		EnumResolver resolver = enumResolver;
		if (ctxt.isEnabled(DeserializationFeature.READ_ENUMS_USING_TO_STRING))
		{
			resolver = toStringResolver;
			if (resolver == null)
			{
				synchronized (this)
				{
					// Built from the current config and the enum class, then kept for later calls.
					resolver = EnumResolver.constructUsingToString(ctxt.getConfig(), enumResolver.getEnumClass());
					toStringResolver = resolver;
				}
			}
		}
		Enum<?> e = resolver.findEnum(keyValue);
		if (e == null)
		{
			// Example: unknown key "X" with a default constant and
			// READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE on returns the default. With no default
			// or that feature off, READ_UNKNOWN_ENUM_VALUES_AS_NULL on returns null; off goes to
			// handleWeirdKey.
			if (defaultValue == null || !ctxt.isEnabled(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE))
			{
				if (!ctxt.isEnabled(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL))
					try
					{
						return ctxt.handleWeirdKey(_keyClass, keyValue, "not one of the values accepted for Enum class: %s", resolver.getEnumIds());
					} catch (IOException ex)
					{
						// This method declares no checked exceptions, so an IOException from
						// handleWeirdKey is rethrown unchecked.
						throw sneakyThrow(ex);
					}
			} else
				e = defaultValue;
		}
		return e;
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
