package com.elravo.sdk.business.engine;

/** One fetch: runs the SDK-init check of the request's context and hands the result to FetchInitCallback. */
class FetchTask implements Runnable {
    final AdEngine engine;
    final AdRequest request;

    FetchTask(AdEngine engine, AdRequest request) {
        this.engine = engine;
        this.request = request;
    }

    @Override
    public void run() {
        // A new callback on each run, so each run reports its own init result.
        request.getAdContext().checkInit(new FetchInitCallback(this));
    }
}
