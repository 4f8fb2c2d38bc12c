// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.utils;

public final class StringUtils {
    public static boolean isValid(String s) {
        return s != null && !s.trim().isEmpty();
    }
}
