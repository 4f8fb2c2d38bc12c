package com.norvabex.sspsdk.util;

import android.view.View;

import com.norvabex.sspsdk.constant.ReportKey;
import com.norvabex.sspsdk.core.roll.ClickEvent;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public final class HashUtil {
    private HashUtil() {
    }

    /** MD5 of the text as 32 lowercase hex digits ("" for null). */
    public static String hash(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as unsigned, and %032x puts back the leading zeros
            // BigInteger drops, so a digest starting 0x0a still gives 32 digits starting "0a".
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            // Any digest failure also gives "".
            return "";
        }
    }

    /** Where and how big the clicked view was, for the click report. */
    public static Map<ReportKey, Object> buildClickData(ClickEvent event, View view) {
        // A null view gives an empty map.
        Map<ReportKey, Object> data = new HashMap<>(2);
        if (view != null) {
            data.put(ReportKey.KEY_VIEW_COORDINATE, getViewCoordinate(view));
            // Size in pixels as "width_height", e.g. "1080_540"; both are 0 before layout.
            data.put(ReportKey.KEY_AD_VIEW_RECT, view.getWidth() + "_" + view.getHeight());
        }
        return data;
    }

    /** The view's top-left corner on screen as "x_y". */
    public static String getViewCoordinate(View view) {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        return xy[0] + "_" + xy[1];
    }

    /** An id naming this view instance. */
    public static String hashOf(View view) {
        // An identity hash, so equal views still differ, but it is not unique: two live views can
        // share a value.
        return String.valueOf(System.identityHashCode(view));
    }
}
