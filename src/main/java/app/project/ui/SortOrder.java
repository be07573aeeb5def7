package app.project.ui;

/**
 * Class list order: by name or by student count, each either way.
 */
public enum SortOrder {
    NAME_ASC,
    NAME_DESC,
    ENTRY_COUNT_ASC,
    ENTRY_COUNT_DESC
}
