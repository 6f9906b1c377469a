/*
 * The version is parsed once, when the class is initialised, and kept in majorVersion.
 */
package app.codec;

/** The major version of the running Java platform, read from java.version (6 when it cannot be read). */
public final class RuntimeVersion {
    public static final int majorVersion = parse(System.getProperty("java.version"));

    private RuntimeVersion() {
    }

    static int parse(String version) {
        if (version == null) {
            return 6;
        }
        try {
            // Splits on dot, underscore or dash: "1.8.0_292" gives 8 from the second part, because
            // the first is 1, while "17.0.2" gives 17.
            String[] parts = version.split("[._-]");
            int first = Integer.parseInt(parts[0]);
            if (first == 1 && parts.length > 1) {
                return Integer.parseInt(parts[1]);
            }
            return first;
        } catch (NumberFormatException e) {
            // When the first part is not a number, the leading digits are used instead: "11ea"
            // gives 11, and "ea" gives 6.
            StringBuilder digits = new StringBuilder();
            for (int i = 0; i < version.length() && Character.isDigit(version.charAt(i)); i++) {
                digits.append(version.charAt(i));
            }
            return digits.length() > 0 ? Integer.parseInt(digits.toString()) : 6;
        }
    }
}
