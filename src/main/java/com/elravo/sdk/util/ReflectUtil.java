package com.elravo.sdk.util;

public class ReflectUtil {
    /** Calls a method of cls on target (null for a static one); failures are thrown to the caller. */
    public static Object invoke(Object target, Class cls, String method, Class[] types, Object[] args) throws Exception {
        // getMethod finds only public methods; any failure is thrown to the caller.
        return cls.getMethod(method, types).invoke(target, args);
    }

    /** Calls a static method by class name, typed by its arguments; a missing class or method gives null. */
    public static Object invokeStatic(String className, String method, Object[] args) {
        try {
            Class[] types = new Class[args.length];
            for (int i = 0; i < args.length; i++) {
                // Types come from the runtime classes, so a method declared with int or a
                // supertype is not found; a null argument gives null.
                types[i] = args[i].getClass();
            }
            return Class.forName(className).getMethod(method, types).invoke(null, args);
        } catch (Throwable e) {
            return null;
        }
    }
}
