/*
 * Stand-in for QuickSDK's Extend, which no registry serves: it names the stand-in's own channel.
 */
package com.quicksdk;

public class Extend {
    private static final Extend instance = new Extend();
    private static final int STAND_IN_CHANNEL_TYPE = 9999;

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return STAND_IN_CHANNEL_TYPE;
    }
}
