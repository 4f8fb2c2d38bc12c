package com.elravo.sdk.business.cache;

/** Remote config source 2 (remoteTag 2): section "remote_config_2" of the real-time config. */
public class RemoteConfigSourceTwo extends RemoteConfigSource {
    public RemoteConfigSourceTwo() {
        // A slot whose config lacks this key gets no value from this source.
        super("remote_config_2");
    }
}
