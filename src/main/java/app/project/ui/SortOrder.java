package app.project.ui;

/**
 * Name sort direction.
 */
public enum SortOrder {
    NAME_ASC,
    NAME_DESC
}
