package com.elravo.sdk.business.cache;

/** Remote config source 1 (remoteTag 1): section "remote_config_1" of the real-time config. */
public class RemoteConfigSourceOne extends RemoteConfigSource {
    public RemoteConfigSourceOne() {
        // A slot whose config lacks this key gets no value from this source.
        super("remote_config_1");
    }
}
