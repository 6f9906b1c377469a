/*
 * Holds one mutable, process-wide list of strings in a public static field.
 */
package config;

import java.util.ArrayList;

public final class AppConfig {
    public static ArrayList<String> entries = new ArrayList<>();
}
