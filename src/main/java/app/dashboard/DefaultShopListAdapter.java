/*
 * Shows one row per ShopDiaryCompany in a RecyclerView, each with a name, a theme-dependent logo
 * loaded through Glide and a connect button. onCreateViewHolder sets the shared context, theme
 * preference and pixel sizes, and bindItem reads them to fill a DefaultShopViewHolder. The row's
 * ShoppingDiaryStatus, looked up by company code in the ShoppingDiaryManager status map, decides
 * the button's look and the logo border. A connect click reaches the listener handed in through
 * onBindItem.
 */
package app.dashboard;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melmero.commonlibrary.R;
import com.melmero.commonlibrary.preference.SmartParcelThemePreference;
import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.RoundedCornersTransformation;
import com.melmero.shopping.model.ShoppingDiaryStatus;

import java.util.List;

/**
 * A single list of shop rows, each with a connect button. There is no edit mode, so setEditMode
 * does nothing.
 */
public class DefaultShopListAdapter extends BaseShopAdapter {

  private Context context;
  /**
   * Raw list whose elements bindItem casts to ShopDiaryCompany. A null element leaves the row
   * unbound.
   */
  private List companies;
  private SmartParcelThemePreference themePreference;
  /**
   * Read when a button is clicked, not when the holder is built, so it may be set after holders
   * exist. While it is null, clicks do nothing.
   */
  private ShopListAdapterFactory.OnShopClickListener listener;
  /**
   * Pixel sizes worked out from 4 dp and 1 dp in onCreateViewHolder and shared by every row's logo
   * transformation.
   */
  private int cornerRadius;
  private int borderWidth;


  public DefaultShopListAdapter(List companies) {
    this.companies = companies;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    bindItem((CompanyViewHolder) viewHolder, position);
  }

  @Override
  public int getItemCount() {
    return companies.size();
  }

  @Override
  public void setEditMode(boolean editMode) {

  }

  public void bindItem(CompanyViewHolder viewHolder, int position) {
    // The cast holds only for holders built by onCreateViewHolder.
    DefaultShopViewHolder defaultShopViewHolder = (DefaultShopViewHolder) viewHolder;
    ShopDiaryCompany company = (ShopDiaryCompany) companies.get(position);
    if (company == null) {
      return;
    }
    // Every bound company needs an entry in the status map, because the status is used without a
    // null check below.
    ShoppingDiaryStatus status = (ShoppingDiaryStatus) ShoppingDiaryManager.getInstance().getShopStatusMap().get(company.getCode());
    // Hides the separator under the last row only.
    defaultShopViewHolder.position = position;
    // For example, with 5 companies only position 4 is last. INVISIBLE keeps the separator's
    // space, so all rows stay the same height.
    if (position + 1 == companies.size()) {
      defaultShopViewHolder.bottomLine.setVisibility(View.INVISIBLE);
    } else {
      defaultShopViewHolder.bottomLine.setVisibility(View.VISIBLE);
    }

    // Companies under construction get the construct label, grey text, a border background and no
    // click listener on the button.
    if (status.isConstruct()) {
      defaultShopViewHolder.connectButton.setText("공사중");
      defaultShopViewHolder.connectButton.setTextColor(ContextCompat.getColor(context, R.color.color_dark_aaaaaa));
      defaultShopViewHolder.connectButton.setBackgroundResource(com.melmero.shopping.R.drawable.btn_construct_border);
      defaultShopViewHolder.connectButton.setOnClickListener(null);
    } else {
      // Holders are recycled, so a row that once showed a construct company would keep the grey
      // label, border and missing listener unless the defaults taken in the holder constructor are
      // put back here.
      defaultShopViewHolder.connectButton.setText(defaultShopViewHolder.defaultText);
      defaultShopViewHolder.connectButton.setTextColor(defaultShopViewHolder.defaultTextColors);
      defaultShopViewHolder.connectButton.setBackground(defaultShopViewHolder.defaultBackground);
      defaultShopViewHolder.connectButton.setOnClickListener(defaultShopViewHolder.connectListener);
    }
    // Both cases use the same corner radius. Only the border width differs, borderWidth when the
    // status asks for a border and 0 otherwise.
    RoundedCornersTransformation logoTransformation = status.isUseBorder() ?
        new RoundedCornersTransformation(context, cornerRadius, "#e1e1e1", borderWidth) : new RoundedCornersTransformation(context, cornerRadius, "#e1e1e1", 0);
    viewHolder.setCompany(company);
    defaultShopViewHolder.name.setText(company.getName());
    String logo;
    if (themePreference.isDarkModeActive()) {
      logo = company.getDarkIconImg();
    } else {
      logo = company.getLightIconImg();
    }

    // skipMemoryCache(true) makes each bind load from the disk cache or the network.
    // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
    Glide.with(context).load(logo).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).transform(logoTransformation).into(defaultShopViewHolder.logo);
  }

  @Override public DefaultShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // context, theme and pixel sizes are set here because bindItem uses them, and binding only
    // happens after a holder has been created.
    context = parent.getContext();
    // Each holder creation replaces these shared values. All rows then use the values from the
    // latest parent.
    themePreference = new SmartParcelThemePreference(context);
    cornerRadius = com.melmero.shopping.commons.ShoppingDiaryUtils.scaleByDensityDpi(4.0, context);
    borderWidth = com.melmero.shopping.commons.ShoppingDiaryUtils.scaleByDensityDpi(1.0, context);
    View view = LayoutInflater.from(context).inflate(com.melmero.shopping.R.layout.layout_default_shop_cell, parent, false);
    DefaultShopViewHolder holder = new DefaultShopViewHolder(view);
    return holder;
  }

  @Override public void onBindItem(ShopListAdapterFactory.OnShopClickListener listener) {
    this.listener = listener;
  }

  public class DefaultShopViewHolder extends CompanyViewHolder {
    private ImageView logo;
    private Button connectButton;
    private TextView name;
    private View bottomLine;
    /**
     * Rewritten on every bind and passed to the listener on click, so it matches the row as last
     * bound.
     */
    private int position;
    /**
     * The button's text, colours and background as inflated, kept so bindItem can restore them
     * after a construct row.
     */
    private CharSequence defaultText;
    private ColorStateList defaultTextColors;
    private Drawable defaultBackground;
    private View.OnClickListener connectListener;

    public DefaultShopViewHolder(View view) {
      super(view);
      logo = (ImageView) view.findViewById(com.melmero.shopping.R.id.img_shop_mall);
      name = (TextView) view.findViewById(com.melmero.shopping.R.id.txt_shop_mall);
      connectButton = (Button) view.findViewById(com.melmero.shopping.R.id.connect_btn);
      bottomLine = view.findViewById(com.melmero.shopping.R.id.bottom_line);
      defaultText = connectButton.getText();
      defaultTextColors = connectButton.getTextColors();
      defaultBackground = connectButton.getBackground();

      connectListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
          // The construct check is repeated here because the click listener is attached when the
          // holder is created, before any company is bound.
          if (company != null && company.isConstruct()) return;
          // The click is dropped while no listener has been set through onBindItem.
          if (listener != null) {
            listener.onItemClick(company, position, null, null, false, false);
          }
        }
      };
      // Attached once here. bindItem later either clears it or attaches this same listener again.
      connectButton.setOnClickListener(connectListener);
    }
  }
}
