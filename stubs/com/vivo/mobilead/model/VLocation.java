// Plain stand-in for an ad network SDK (an outside service): only the members the app calls; init succeeds, no network.
package com.vivo.mobilead.model;

public class VLocation {
}
