package app.codec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import allocation.TypeChecker;

public final class MethodResolver extends TypeChecker {
    public final Method method;
    public final int index;

    public MethodResolver(Method method, int i) {
        this.method = method;
        this.index = i;
    }

    @Override
    public final <T> T resolve(Class<T> type) throws IllegalAccessException, InvocationTargetException {
        TypeChecker.check(type);
        Method method = this.method;
        return (T) method.invoke(null, type, this.index);
    }
}
