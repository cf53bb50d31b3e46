/*
 * Wraps an appcompat menu and a popup anchored to one view with icons forced on, and forwards item
 * picks and closing to optional listeners. Callers inflate into getMenu() with getMenuInflater(),
 * set listeners, then call show(). The helper is both the menu's callback and the popup's
 * presenter callback.
 */
package garbedor.linger;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.MenuPresenter;

public class PopupMenuHelper implements MenuBuilder.Callback, MenuPresenter.Callback {

    private Context context;
    private MenuBuilder menu;
    private MenuPopupHelper popup;

    private OnMenuCloseListener closeListener;
    private OnMenuItemClickListener itemClickListener;
    private View anchor;

    public PopupMenuHelper(Context context, View anchor) {
        this.context = context;
        menu = new MenuBuilder(context);
        menu.setCallback(this);
        this.anchor = anchor;
        popup = new MenuPopupHelper(context, menu, anchor);

        popup.setPresenterCallback(this);
        popup.setForceShowIcon(true);
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean b) {
        if (closeListener != null) {
            // The listener gets this helper, not the closed MenuBuilder.
            closeListener.onMenuClosed(this);
        }

    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // With no listener the pick is reported as not handled.
        return itemClickListener != null && itemClickListener.onMenuItemClick(menuItem);
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        // A submenu with no visible items is reported as handled but shows nothing; otherwise it
        // opens in a new popup at the same anchor, without forced icons or this helper's close
        // callback.
        if (subMenu == null) return false;
        if (!subMenu.hasVisibleItems()) return true;
        new MenuPopupHelper(context, subMenu, anchor).show();

        return true;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {

    }

    public Menu getMenu() {
        return menu;
    }

    public MenuInflater getMenuInflater() {
        // A new inflater is built on each call.
        return new SupportMenuInflater(context);
    }

    public void setOnCloseListener(OnMenuCloseListener onCloseListener){

        closeListener = onCloseListener;
    }

    public void setOnItemClickListener(OnMenuItemClickListener onItemClickListener){

        itemClickListener = onItemClickListener;
    }

    public void show(){

        popup.show();
    }

    public interface OnMenuCloseListener{

        void onMenuClosed(PopupMenuHelper menu);
    }

    public interface OnMenuItemClickListener{

        boolean onMenuItemClick(MenuItem menuItem);
    }
}
