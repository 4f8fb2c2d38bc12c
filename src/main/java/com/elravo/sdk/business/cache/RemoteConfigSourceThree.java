package com.elravo.sdk.business.cache;

/** Remote config source 3 (remoteTag 3): section "remote_config_3" of the real-time config. */
public class RemoteConfigSourceThree extends RemoteConfigSource {
    public RemoteConfigSourceThree() {
        // A slot whose config lacks this key gets no value from this source.
        super("remote_config_3");
    }
}
