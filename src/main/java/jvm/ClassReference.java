package jvm;

import reflect.KClass;

public final class ClassReference implements KClass {
    private final Class jClass;

    public ClassReference(Class jClass) {
        this.jClass = jClass;
    }

    public Class getJavaClass() {
        return jClass;
    }
}
