/*
 * Serves as a Firebase ComponentFactory whose create method picks by kind: 0 delegates to
 * AbtRegistrar.a, and any other value to ExecutorsRegistrar.f, passing the container through
 * unchanged.
 */
package component.factory;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;

public final class RegistrarFactory
    implements ComponentFactory
{

    public RegistrarFactory(int i)
    {
        kind = i;
    }

    @Override
    public Object create(ComponentContainer componentcontainer)
    {
        switch(kind){
            case 0:
                return AbtRegistrar.a(componentcontainer);
            default:
                return ExecutorsRegistrar.f(componentcontainer);
        }
    }

    public final int kind;
}
