package allocation;

import java.lang.reflect.Modifier;

/** Creates instances of a class without calling its constructors. */
public abstract class InstanceAllocator {

    public abstract <T> T newInstance(Class<T> type) throws Exception;

    /** Rejects the types that cannot be instantiated at all: interfaces and abstract classes. */
    public static void assertInstantiable(Class<?> type) {
        // Interfaces carry the abstract modifier too, so the interface check must come first to
        // get its own message.
        int modifiers = type.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interfaces can't be instantiated! Interface name: " + type.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract classes can't be instantiated! Class name: " + type.getName());
        }
    }
}
