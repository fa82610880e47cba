/*
 * Abstract base that holds a Jackson base JavaType and a TypeFactory for subclasses such as l_2.
 */
package i9;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;

import h9.f_2;

public abstract class k_2 implements f_2
{
    public final JavaType b;

    public final TypeFactory a;

    public k_2(JavaType bt, TypeFactory factory) {
        b = bt;
        a = factory;
    }
}
