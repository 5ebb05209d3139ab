/*
 * Reads the application's meta-data from the package manager and creates, by reflection, each
 * class whose meta-data value equals FrameConfigModule.MANIFEST_VALUE. The caller gets the modules
 * as a list and applies their options itself. parse keeps no state besides the context, so each
 * call creates new instances.
 */
package io.agora.frame.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the {@link FrameConfigModule}s that the manifest declares as application meta-data.
 */
public final class ManifestParser {

    private final Context mContext;

    public ManifestParser(@NonNull Context context) {
        mContext = context;
    }

    /**
     * Creates every declared module, in manifest order. A declared class that is missing or is not
     * a FrameConfigModule is a build mistake and throws.
     */
    @NonNull
    public List<FrameConfigModule> parse() {
        // An app whose manifest has no meta-data at all gets this empty list rather than null.
        List<FrameConfigModule> modules = new ArrayList<>();
        Bundle metaData;
        try {
            ApplicationInfo info = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("cannot read the manifest of " + mContext.getPackageName(), e);
        }
        if (metaData == null) {
            return modules;
        }
        for (String key : metaData.keySet()) {
            // Calling equals on the constant means a meta-data value that is null or not a string,
            // such as an int or boolean entry, simply does not match.
            if (FrameConfigModule.MANIFEST_VALUE.equals(metaData.get(key))) {
                modules.add(create(key));
            }
        }
        return modules;
    }

    private static FrameConfigModule create(String className) {
        Object module;
        try {
            // The class needs a no-argument constructor that newInstance can call; a missing class
            // or a constructor that cannot be used surfaces as a ReflectiveOperationException.
            module = Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create the config module " + className, e);
        }
        // The type is checked only after the instance exists, so a wrongly declared class is still
        // constructed once before this error.
        if (!(module instanceof FrameConfigModule)) {
            throw new IllegalStateException(className + " is not a FrameConfigModule");
        }
        return (FrameConfigModule) module;
    }
}
