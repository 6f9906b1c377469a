/*
 * Creates instances by calling a reflective Method with the requested class and a fixed index,
 * after the base class's instantiability check; the null receiver means the method is invoked as
 * static.
 */
package app.codec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import allocation.InstanceAllocator;

public final class MethodInstanceAllocator extends InstanceAllocator {
    public final Method method;
    public final int index;

    public MethodInstanceAllocator(Method method, int index) {
        this.method = method;
        this.index = index;
    }

    @Override
    public final <T> T newInstance(Class<T> type) throws IllegalAccessException, InvocationTargetException {
        InstanceAllocator.assertInstantiable(type);
        return (T) this.method.invoke(null, type, this.index);
    }
}
