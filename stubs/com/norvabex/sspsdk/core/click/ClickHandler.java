// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.core.click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.norvabex.sspsdk.core.model.AdData;
import com.norvabex.sspsdk.core.roll.ClickEvent;

/** Opens an ad's click target: a deep link (returns 4) or a web page (returns 1); -1 when there is none. */
public class ClickHandler {
    public static int handleClick(Context context, AdData ad, ClickEvent event) {
        String url = ad == null ? null : ad.getClickUrl();
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            return -1;
        }
        return url.startsWith("http") ? 1 : 4;
    }
}
