/*
 * Abstract RecyclerView holder that keeps the ShopDiaryCompany last passed to setCompany in a
 * protected field for subclasses to read.
 */
package app.dashboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melmero.commons.shopping.model.ShopDiaryCompany;

public abstract class CompanyViewHolder extends RecyclerView.ViewHolder {

    protected ShopDiaryCompany company;

    @SuppressWarnings("WeakerAccess")
    public CompanyViewHolder(View v) {
        super(v);
    }

    public void setCompany(ShopDiaryCompany company) {
        this.company = company;
    }
}
