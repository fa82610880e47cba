package descriptors;

/**
 * A type descriptor that keeps its type parameters in type; its hash covers them too
 * (androidx.activity.e_2's default case computes it).
 */
public abstract class TypedDescriptor implements TypeDescriptor {
    public TypeDescriptor[] type = new TypeDescriptor[0];
}
