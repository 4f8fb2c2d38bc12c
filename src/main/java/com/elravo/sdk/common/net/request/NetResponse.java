/*
 * Holds a finished call's status code, its body text already read in full, and the request it
 * answers, so a callback can reach that request's data.
 */
package com.elravo.sdk.common.net.request;

import java.io.IOException;

public class NetResponse {
    public static class Body {
        private final String text;

        Body(String text) {
            this.text = text;
        }

        /**
         * Returns the stored text; nothing is read here, whatever the throws clause says.
         */
        public String string() throws IOException {
            return text;
        }
    }

    private final int code;
    private final Body body;
    private final NetRequest request;

    NetResponse(int code, String body, NetRequest request) {
        this.code = code;
        this.body = new Body(body);
        this.request = request;
    }

    public int code() {
        return code;
    }

    public Body body() {
        return body;
    }

    public NetRequest request() {
        return request;
    }
}
