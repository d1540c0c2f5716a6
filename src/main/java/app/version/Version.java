/*
 * Major.minor file format version, ordered by major first and then by minor.
 */
package app.version;

/**
 * A file format version, major and minor.
 */
public class Version implements Comparable<Version> {

    private final int major;
    private final int minor;

    public Version(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    /**
     * Reads a version written as "major.minor", e.g. "2.4".
     */
    public static Version parse(String text) {
        // Splits at the first dot, so "2.10" parses as major 2 and minor 10, not as a decimal.
        int dot = text.indexOf('.');
        return new Version(Integer.parseInt(text.substring(0, dot)),
                Integer.parseInt(text.substring(dot + 1)));
    }

    @Override
    public int compareTo(Version other) {
        // Minor counts only on a tie in major, so 2.10 sorts after 2.9 and 3.0 after both.
        if (major != other.major) {
            return Integer.compare(major, other.major);
        }
        return Integer.compare(minor, other.minor);
    }

    @Override
    public String toString() {
        return major + "." + minor;
    }
}
