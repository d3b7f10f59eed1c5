// Stand-in for PictureSelector 2.x (com.luck.picture.lib): request code and selection mode constants.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Request code under which forResult callers usually wait for the pick. */
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
