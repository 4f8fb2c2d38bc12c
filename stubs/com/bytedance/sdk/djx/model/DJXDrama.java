// Stand-in for the drama SDK's drama model (not served): one drama of the home list.
package com.bytedance.sdk.djx.model;

public class DJXDrama {
}
