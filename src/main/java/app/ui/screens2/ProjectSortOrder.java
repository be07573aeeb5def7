/*
 * Lists four project sort orders: by date or alphabetically, each ascending or descending.
 */
package app.ui.screens2;

public enum ProjectSortOrder {
    DATE_DESC,
    DATE_ASC,
    ALPHA_ASC,
    ALPHA_DESC
}
