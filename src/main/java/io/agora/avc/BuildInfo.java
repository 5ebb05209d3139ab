package io.agora.avc;

/**
 * A collection of build configuration values.
 */
public final class BuildInfo {

    /**
     * Whether this is a debug build.
     */
    public static final boolean DEBUG = false;

    /**
     * The build type.
     */
    public static final String BUILD_TYPE = "release";

    /**
     * The package name.
     */
    public static final String LIBRARY_PACKAGE_NAME = "io.agora.avc";

    /**
     * The version code.
     */
    public static final int VERSION_CODE = 1008;

    /**
     * The version name.
     */
    public static final String VERSION_NAME = "1.0.0";
}
