package dalririx;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;

import creator.CreatorCandidate;
import property.PropertyConstants;
import property.PropertyDefinition;

import java.util.function.Predicate;

/**
 * Predicate whose test depends on kind: 0 filters creator candidates, any other
 * kind filters property definitions.
 */
public final class CreatorFilter implements Predicate
{

	public final int kind;

	/**
	 * Kind 0 expects CreatorCandidate inputs; any other value expects PropertyDefinition inputs.
	 */
	public CreatorFilter(int kind)
	{
		this.kind = kind;
	}

	@Override
	public final boolean test(final Object o)
	{
		switch (kind)
		{
		case 0:
			CreatorCandidate cc = (CreatorCandidate) o;
			// With kind 0, every candidate must wrap an AnnotatedMethod, or this cast throws
			// ClassCastException.
			AnnotatedMethod ann = (AnnotatedMethod) cc.annotated;
			// rejects single-String-argument creators unless they are properties-based
			return !(ann.getParameterCount() == 1 && ann.getRawParameterType(0) == String.class && cc.mode != JsonCreator.Mode.PROPERTIES);
		default:
			PropertyDefinition pd = (PropertyDefinition) o;
			int flags = PropertyConstants.flags;
			// Any non-zero kind keeps exactly the definitions not marked ignored.
			return !pd.ignored;
		}
	}
}
