// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.core.roll;

import com.norvabex.sspsdk.constant.ActionType;

/** A user action on an ad view. */
public class ClickEvent {
    private final ActionType actionType;

    public ClickEvent(ActionType actionType) {
        this.actionType = actionType;
    }

    public ActionType getActionType() {
        return actionType;
    }
}
