/*
 * Serves three roles, picked by the constructor and recorded in c: 0 wraps a Uri, 1 wraps a
 * ToolbarMenuHost for menu callbacks, and 2 wraps a String that toString prints. The field r holds
 * the wrapped object and i holds a flag.
 */
package com.google.android.gms.internal.auth;

import android.net.Uri;

import androidx.appcompat.widget.ActionMenuView;
import actionmenu.MenuPresenter;
import appbar.ToolbarMenuHost;
import menu.MenuCallback;
import menu.MenuModel;
import menu.MenuPopup;

public final class y0_2
  implements MenuCallback
{
  public final int c;
  
  /**
   * For the menu role this is a re-entry guard; otherwise it holds the flag given to the
   * constructor.
   */
  public boolean i;
  public final Object r;
  
  public y0_2(String value, boolean flag) {
    this.c = 2;
    this.r = value;
    this.i = flag;
  }
  
  /**
   * The second boolean is not stored.
   */
  public y0_2(boolean flag, boolean unusedFlag, Uri uri) {
    this.c = 0;
    this.r = uri;
    this.i = flag;
  }
  
  public y0_2(ToolbarMenuHost host) {
    this.c = 1;
    this.r = host;
  }
  
  /**
   * Creates an x0_2 of kind 0 holding the name and the boxed long.
   */
  public void a(String name, long value) {
    new x0_2(this, name, Long.valueOf(value), 0);
  }
  
  @Override
  public void onCloseMenu(MenuModel menuModel, boolean allMenusAreClosing) {
    ToolbarMenuHost host = (ToolbarMenuHost) this.r;
    // Guards against re-entrant close calls
    if (this.i)
      return; 
    this.i = true;
    // Closes any overflow menu and any open submenu popup before telling the window callback that
    // the panel closed.
    ActionMenuView menuView = host.toolbarWrapper.toolbar.menuView;
    if (menuView != null) {
      MenuPresenter presenter = menuView.w0;
      if (presenter != null) {
        presenter.hideOverflow();
        MenuPopup popup = presenter.subMenuPopup;
        if (popup != null && popup.isShowing())
          popup.popup.dismiss(); 
      } 
    } 
    // 108 is AppCompat's support action bar feature id
    host.windowCallback.onPanelClosed(108, menuModel);
    // Cleared only after the callback, so a close triggered from inside it returns early.
    this.i = false;
  }
  
  public x0_2 c(String name, boolean value) {
    return new x0_2(this, name, Boolean.valueOf(value), 1);
  }
  
  @Override
  public boolean onOpenSubMenu(MenuModel menuModel) {
    ((ToolbarMenuHost) this.r).windowCallback.onMenuOpened(108, menuModel);
    // Returning true reports the submenu open as handled.
    return true;
  }
  
  public String toString() {
    int kind = this.c;
    if (kind != 2)
      return super.toString(); 
    String str = (String)this.r;
    boolean flag = this.i;
    int length = String.valueOf(str).length();
    // The extra 7 covers the two braces and the five characters of false. For value abc and true,
    // the result is {abc}true.
    return (new StringBuilder(length + 7)).append("{").append(str).append("}").append(flag).toString();
  }
}
