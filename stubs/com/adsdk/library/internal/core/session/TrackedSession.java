package com.adsdk.library.internal.core.session;

/**
 * Stand-in for the ad SDK's tracked session (not served here): its state handler keeps the last
 * screen state it was told.
 */
public class TrackedSession {
    private final StateHandler stateHandler = new StateHandler();

    public StateHandler getStateHandler() {
        return stateHandler;
    }

    public static class StateHandler {
        private boolean screenOn = true;

        public void onScreenStateChanged(boolean isOn) {
            screenOn = isOn;
        }

        public boolean isScreenOn() {
            return screenOn;
        }
    }
}
