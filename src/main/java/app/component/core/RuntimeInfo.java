package app.component.core;

import app.version.Version;

/**
 * What the converters know about the read in progress: whether a score file is
 * being read, and the version of that file.
 */
public class RuntimeInfo {

    /**
     * One instance for the whole process, which ScoreReader sets before each read and resets after
     * it.
     */
    private static final RuntimeInfo instance = new RuntimeInfo();

    /** The newest file version the converters name; a file without a version is taken as this. */
    private static final Version currentVersion = new Version(2, 5);

    private Version version;
    /**
     * False outside ScoreReader.readFile.
     */
    private boolean enabled;

    private RuntimeInfo() {
    }

    public static RuntimeInfo getInstance() {
        return instance;
    }

    /**
     * The version of the file being read, 2.5 when none is set.
     */
    public Version getVersion() {
        // For example, an unversioned file reads as 2.5, so the converters treat it as the newest
        // version.
        return version != null ? version : currentVersion;
    }

    public void setVersion(Version version) {
        this.version = version;
    }

    /**
     * Whether a score file is being read.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDisabled() {
        // Always the negation of isEnabled.
        return !enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
