// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.core.roll;

public interface AdViewListener {
    /** 1 = the view shows its creative, anything else = it cannot. */
    void onAction(int action);

    void onEvent(ClickEvent event);
}
