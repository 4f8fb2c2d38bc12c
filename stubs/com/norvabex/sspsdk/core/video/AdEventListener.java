// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.core.video;

/** Banner player events: a completed, b error, c paused, d state 2, e started, f window top while playing. */
public interface AdEventListener {
    void a(int duration);

    void b(int position);

    void c(int position);

    void d(int duration);

    void e(int position);

    void f(int top);
}
