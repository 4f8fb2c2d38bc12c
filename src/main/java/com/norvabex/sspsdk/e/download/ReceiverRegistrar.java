package com.norvabex.sspsdk.e.download;

/** Registers the manager's install receiver (posted to the main thread). */
class ReceiverRegistrar implements Runnable {
    final DownloadStateManager manager;

    ReceiverRegistrar(DownloadStateManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Uses the manager's receiver field, which must be set before this runs.
        manager.installReceiver.register();
    }
}
