/*
 * Builds a menu popup lazily and shows it at an anchor view. getPopup picks the popup type from
 * the screen's smaller side, copies the helper's menu, listener, anchor, callback, icon and
 * gravity settings into it, and caches it. showAtAnchor then applies offsets and shows it. dismiss
 * drops the cached popup so the next show builds a fresh one.
 */
package app.menu;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.braribex.idstudio.R;

public class MenuPopupHelper {
    public View anchorView;
    public final Context context;
    public int dropDownGravity;
    public boolean forceShowIcon;
    public final ForwardingListener forwardingListener;
    public final MenuBuilder menu;
    public final boolean overflowOnly;
    public final int popupStyleAttr;
    /**
     * Null until getPopup first runs, and again after dismiss. anchorView, dropDownGravity,
     * forceShowIcon and presenterCallback are copied in only when the popup is built, so later
     * changes reach only the next popup.
     */
    public FolderSyncer popup;
    public ClassListNestedScroll presenterCallback;
    public PopupWindow.OnDismissListener onDismissListener;

    public MenuPopupHelper(Context context, MenuBuilder menu, View anchor, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        // The popup aligns to the anchor's leading edge by default.
        this.dropDownGravity = Gravity.START;
        this.forwardingListener = new ForwardingListener(this);
        this.context = context;
        this.menu = menu;
        this.anchorView = anchor;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
    }

    public final FolderSyncer getPopup() {
        FolderSyncer rename;
        if (this.popup == null) {
            Display display = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            Api24Impl.getRealSize(display, size);
            // Taking the smaller side makes the choice the same in portrait and landscape. A 1080
            // by 2340 screen gives 1080, which picks ClearFieldHandler only if the dimen resolves
            // to at most 1080 px.
            int min = Math.min(size.x, size.y);
            if (min >= this.context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
                rename = new ClearFieldHandler(this.context, this.anchorView, this.popupStyleAttr, this.overflowOnly);
            } else {
                rename = new RenameClassContinuation(this.context, this.menu, this.anchorView, this.popupStyleAttr, this.overflowOnly);
            }
            rename.setMenu(this.menu);
            rename.setForwardingListener(this.forwardingListener);
            rename.setAnchorView(this.anchorView);
            rename.setCallback(this.presenterCallback);
            rename.setForceShowIcon(this.forceShowIcon);
            rename.setGravity(this.dropDownGravity);
            this.popup = rename;
        }
        return this.popup;
    }

    public final boolean isShowing() {
        StudentSyncSettings current = this.popup;
        if (current != null && current.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * Clears the cache even when nothing is showing, and calls the listener on every call, whether
     * a popup was showing or not.
     */
    public void dismiss() {
        if (isShowing()) {
            this.popup.dismiss();
        }
        this.popup = null;
        PopupWindow.OnDismissListener onDismissListener = this.onDismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public final void showAtAnchor(int xOffset, int yOffset, boolean useOffsets, boolean disableDismissal) {
        FolderSyncer popup = getPopup();
        popup.setOverflowOnly(disableDismissal);
        if (useOffsets) {
            // Only the horizontal gravity counts, after START/END are resolved against the layout
            // direction.
            int absoluteGravity = Gravity.getAbsoluteGravity(this.dropDownGravity, this.anchorView.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            // For a right-aligned popup the x offset moves left by the anchor width: offset 0 on a
            // 200 px anchor becomes -200.
            if (absoluteGravity == Gravity.RIGHT) {
                xOffset -= this.anchorView.getWidth();
            }
            popup.setHorizontalOffset(xOffset);
            popup.setVerticalOffset(yOffset);
            float f = this.context.getResources().getDisplayMetrics().density;
            // The epicenter is a 48 dp square centred on the offset point. At density 2.0 the half
            // side is 48, so x 100, y 50 gives bounds 52,2 to 148,98.
            popup.epicenterBounds = new Rect(xOffset - ((int) ((f * 48.0f) / 2.0f)), yOffset - ((int) ((f * 48.0f) / 2.0f)), xOffset + ((int) ((f * 48.0f) / 2.0f)), yOffset + ((int) ((f * 48.0f) / 2.0f)));
        }
        popup.show();
    }
}
