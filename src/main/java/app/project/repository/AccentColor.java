package app.project.repository;

/**
 * Supported accent color presets.
 */
public enum AccentColor {
    SYSTEM,
    BLUE,
    YELLOW,
    RED,
    PURPLE,
    GREEN,
    ORANGE,
    PINK,
    CYAN,
    GREY
}
