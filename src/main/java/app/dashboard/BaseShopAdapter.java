/*
 * Abstract RecyclerView adapter whose subclasses take a shop click listener and switch edit mode.
 */
package app.dashboard;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseShopAdapter extends RecyclerView.Adapter {

    public abstract void onBindItem(ShopListAdapterFactory.OnShopClickListener listener);

    public abstract void setEditMode(boolean checked);
}
