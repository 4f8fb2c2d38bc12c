package com.elravo.sdk.util;

import com.elravo.logger.NHLogger;

public class ReflectInvoker {
    /** Calls a static method; a failure is logged and gives null. */
    public static Object callStatic(Class cls, String method, Class[] types, Object[] args) {
        try {
            // getMethod finds only public methods, inherited ones included; args must fit types.
            return cls.getMethod(method, types).invoke(null, args);
        } catch (Throwable e) {
            NHLogger.sendException(e);
            return null;
        }
    }
}
