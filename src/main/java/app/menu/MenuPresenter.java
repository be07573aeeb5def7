/*
 * Declares the calls a menu presenter answers: setup for a menu, view refresh, submenu and close
 * events, and action-view expand or collapse.
 */
package app.menu;

import android.content.Context;

public interface MenuPresenter {
    void setCallback(ClassListNestedScroll callback);

    void initForMenu(Context context, MenuBuilder menu);

    void updateMenuView();

    boolean onSubMenuSelected(ProjectUiState subMenu);

    void onCloseMenu(MenuBuilder menu, boolean allowMenuClosing);

    boolean flagActionItems();

    boolean expandItemActionView(MenuItemImpl item);

    boolean collapseItemActionView(MenuItemImpl item);
}
