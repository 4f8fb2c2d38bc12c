/*
 * Holds image resource ids under the prefix 0x7F0D, with ic_launcher assigned in a static block
 * rather than inline.
 */
package com.android.base;

public final class R$mipmap
{
    public static final int base_network_error = 2131558405;
    public static final int bg_statusbar = 2131558431;
    public static final int ic_back = 2131558439;
static {
    ic_launcher = 2131558466;
}

    public static final int ic_launcher;

    private R$mipmap()
    {
    }

}
