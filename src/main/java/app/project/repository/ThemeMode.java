package app.project.repository;

/**
 * Supported theme modes.
 */
public enum ThemeMode {
    SYSTEM,
    LIGHT,
    DARK,
    AMOLED
}
