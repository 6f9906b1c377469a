/*
 * Provider implementation with no members of its own.
 */
package app.providers;

public final class DefaultProvider implements Provider {
}
