/*
 * Binds a list of shop entries to grid cells in one of three looks: cells for shops under
 * construction, support banner cells, or cells for logged-in shops with their last connection
 * time. Each bind reads the shop's status from a shared manager map keyed by shop code. It also
 * reads the first stored account row for that shop into the view holder. The holder's click
 * handlers forward the shop, position and account fields to one listener. onCreateViewHolder must
 * run before any bind, because it captures the context, the theme preference and the pixel sizes
 * that the bind methods use.
 */
package app.dashboard;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melmero.commonlibrary.preference.SmartParcelThemePreference;
import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.log.SLog;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.RoundedCornersTransformation;
import com.melmero.shopping.model.ShoppingDiaryStatus;

import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;

/**
 * Mode flags chosen before binding decide both the layout inflated per holder and the bind method
 * used per item; with no mode flag set, items use the logged-in cell.
 */
class LoginShopListAdapter extends BaseShopAdapter {
  private Context context;
  /**
   * Raw list whose elements are cast to ShopDiaryCompany when bound; a null element leaves its
   * cell unbound.
   */
  private List companies;
  private SmartParcelThemePreference themePreference;
  private ShopListAdapterFactory.OnShopClickListener listener;
  private boolean editMode;
  private boolean constructMode;
  private boolean supportMode;
  private boolean smartSupportMode;
  /**
   * Pixel sizes derived from 4 and 1 density-scaled units in onCreateViewHolder and passed to the
   * rounded-corner logo transform.
   */
  private int cornerRadius;
  private int borderWidth;

  /**
   * Code of the shop whose cell may show the reconnect overlay; it stays null unless the
   * two-argument constructor is used, so the overlay never shows.
   */
  private String selectedCode;

  public LoginShopListAdapter(List companies) {
    this.companies = companies;
  }

  public LoginShopListAdapter(List companies, String selectedCode) {
    this.companies = companies;
    this.selectedCode = selectedCode;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    bindItem((CompanyViewHolder) viewHolder, position);
  }

  /**
   * The flag is stored per shop code under a formatted preference key, and it defaults to false
   * when absent.
   */
  private boolean isLoginFailedBefore(String loginId) {
    com.melmero.shopping.commons.AppPreferences appPref = new com.melmero.shopping.commons.AppPreferences(context);
    String key = String.format("CHAMELEON_LOGIN_FAILED_BEFORE_BG_%s", loginId);
    return appPref.getBoolean(key, false);
  }

  @Override
  public int getItemCount() {
    return companies.size();
  }

  /**
   * Unlike setEditMode this does not refresh the list, so it must be set before items are bound,
   * as the factory does.
   */
  public void setConstructMode(boolean constructMode) {
    this.constructMode = constructMode;
  }

  public void setSupportMode(boolean supportMode) {
    this.supportMode = supportMode;
  }

  @Override
  public void setEditMode(boolean editMode) {
    this.editMode = editMode;
    // Rebinds every visible cell so the edit overlay and tinted logos switch at once.
    notifyDataSetChanged();
  }

  /**
   * Construct mode wins over the support modes, which win over the logged-in look. For example,
   * with both constructMode and supportMode set, bindConstructCell is used.
   */
  public void bindItem(CompanyViewHolder viewHolder, int position) {
    LoginShopViewHolder loginShopViewHolder = (LoginShopViewHolder) viewHolder;
    ShopDiaryCompany company = (ShopDiaryCompany) companies.get(position);
    if (company == null) {
      return;
    }
    ShoppingDiaryStatus status = (ShoppingDiaryStatus) ShoppingDiaryManager.getInstance().getShopStatusMap().get(company.getCode());
    // setCompany must run before the cell is bound, because bindLoggedInCell reads the connected
    // flag and last connection time that it loads.
    viewHolder.setCompany(company);
    loginShopViewHolder.position = position;
    if (constructMode) {
      bindConstructCell(loginShopViewHolder, company, status);
    } else if (supportMode || smartSupportMode) {
      bindSupportCell(loginShopViewHolder, company, status);
    } else {
      bindLoggedInCell(loginShopViewHolder, company, status);
    }
  }

  /**
   * The layout is fixed per holder at creation, so changing the support mode after holders exist
   * would bind support data into logged-in layouts.
   */
  @Override public LoginShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    context = parent.getContext();
    themePreference = new SmartParcelThemePreference(context);
    cornerRadius = com.melmero.shopping.commons.ShoppingDiaryUtils.scaleByDensityDpi(4.0, context);
    borderWidth = com.melmero.shopping.commons.ShoppingDiaryUtils.scaleByDensityDpi(1.0, context);

    if (supportMode || smartSupportMode) {
      View view = LayoutInflater.from(context).inflate(com.melmero.shopping.R.layout.layout_new_support_cell, parent, false);
      return new LoginShopViewHolder(view, true);
    } else {
      View view = LayoutInflater.from(context).inflate(com.melmero.shopping.R.layout.layout_logined_cell, parent, false);
      return new LoginShopViewHolder(view);
    }
  }

  /**
   * Stores the listener that every holder's click handlers call; clicks before this is set are
   * ignored.
   */
  @Override public void onBindItem(ShopListAdapterFactory.OnShopClickListener listener) {
    this.listener = listener;
  }

  /**
   * Logo and tint follow the theme, and a shop under construction gets a tinted logo with no click
   * handler.
   */
  private void bindConstructCell(LoginShopViewHolder viewHolder, ShopDiaryCompany company, ShoppingDiaryStatus status) {
    String logo;
    String shopName = setMultiLineName(company.getName());
    viewHolder.shopName.setText(shopName);
    String colorScheme;
    if (themePreference.isDarkModeActive()) {
      logo = company.getDarkIconImg();
      colorScheme = "#B3000000";
    } else {
      logo = company.getLightIconImg();
      colorScheme = "#B3FFFFFF";
    }
    // The border width is only used when the status asks for a border; otherwise the corners are
    // rounded with a zero-width border.
    RoundedCornersTransformation logoTransformation = status.isUseBorder() ?
        new RoundedCornersTransformation(context, cornerRadius, "#e1e1e1", borderWidth) :
        new RoundedCornersTransformation(context, cornerRadius, "#e1e1e1", 0);
    if (status.isConstruct()) {
      viewHolder.constructView.setVisibility(View.VISIBLE);
      Glide.with(context).load(logo).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
          .transform(logoTransformation, new ColorFilterTransformation(Color.parseColor(colorScheme)))
          .into(viewHolder.shopLogo);
      // The listener is cleared here because recycled holders may carry the handler set in the
      // other branch.
      viewHolder.shopLogo.setOnClickListener(null);
    } else {
      viewHolder.constructView.setVisibility(View.GONE);
      Glide.with(context).load(logo).transform(logoTransformation).into(viewHolder.shopLogo);
      viewHolder.shopLogo.setOnClickListener(viewHolder::onItemClicked);
    }
    // The null check is needed because support-layout holders never look up this view.
    if (viewHolder.connectTimeView != null) viewHolder.connectTimeView.setVisibility(View.GONE);
  }

  /**
   * Shows the edit overlay, the under-construction overlay or the reconnect overlay, then the
   * relative time of the last connection from the holder's account data.
   */
  private void bindLoggedInCell(LoginShopViewHolder viewHolder, ShopDiaryCompany company, ShoppingDiaryStatus status) {
    String shopName = setMultiLineName(company.getName());
    viewHolder.shopName.setText(shopName);
    String logo;
    String colorScheme;
    if (themePreference.isDarkModeActive()) {
      logo = company.getDarkIconImg();
      colorScheme = "#B3000000";
    } else {
      logo = company.getLightIconImg();
      colorScheme = "#B3FFFFFF";
    }
    viewHolder.connectTimeView.setVisibility(View.VISIBLE);
    viewHolder.lastConnectTimeText.setVisibility(View.VISIBLE);
    RoundedCornersTransformation logoTransformation = status.isUseBorder() ?
        new RoundedCornersTransformation(context, cornerRadius, "#e1e1e1", borderWidth) : new RoundedCornersTransformation(context, cornerRadius, "#e1e1e1", 0);
    // In edit mode every logo is tinted, and the modify button is hidden for shops under
    // construction.
    if (editMode) {
      viewHolder.reconnectView.setVisibility(View.GONE);
      viewHolder.constructView.setVisibility(View.GONE);
      viewHolder.editView.setVisibility(View.VISIBLE);
      if (status.isConstruct()) {
        viewHolder.connectModifyButton.setVisibility(View.GONE);
      } else {
        viewHolder.connectModifyButton.setVisibility(View.VISIBLE);
      }
      Glide.with(context).load(logo).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).transform(logoTransformation,
          new ColorFilterTransformation(Color.parseColor(colorScheme))).into(viewHolder.shopLogo);
    } else {
      viewHolder.editView.setVisibility(View.GONE);
      if (status.isConstruct()) {
        Glide.with(context).load(logo).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).transform(logoTransformation,
            new ColorFilterTransformation(Color.parseColor(colorScheme))).into(viewHolder.shopLogo);
        viewHolder.shopLogo.setEnabled(false);
      } else {
        viewHolder.shopLogo.setEnabled(true);
        // The reconnect overlay needs both a match with selectedCode and the stored failed-login
        // flag for that code; either one missing gives a plain untinted logo.
        if (!TextUtils.equals(selectedCode, company.getCode()) || !isLoginFailedBefore(company.getCode())) {
          viewHolder.reconnectView.setVisibility(View.GONE);
          Glide.with(context).load(logo).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).transform(logoTransformation).into(viewHolder.shopLogo);
        } else {
          viewHolder.reconnectView.setVisibility(View.VISIBLE);
          Glide.with(context).load(logo).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).transform(logoTransformation,
              new ColorFilterTransformation(Color.parseColor(colorScheme))).into(viewHolder.shopLogo);
        }
      }
    }
    // Shops not in use stop here and skip the connection time, construct overlay and click-handler
    // steps below.
    if (!company.isUse()) return;

    if (viewHolder.connected) {
      if (!TextUtils.isEmpty(viewHolder.lastConnectTime)) {
        Date time = new Date();
        // The stored time is a millisecond string; a value that is not a number makes parseLong
        // throw NumberFormatException.
        time.setTime(Long.parseLong(viewHolder.lastConnectTime));
        String connectText = getConnectTime(time);
        viewHolder.lastConnectTimeText.setText(connectText);
      } else {
        viewHolder.connectTimeView.setVisibility(View.GONE);
      }
    } else {
      viewHolder.connectTimeView.setVisibility(View.GONE);
    }

    // The construct overlay replaces the reconnect overlay outside edit mode, and in edit mode the
    // edit overlay is shown instead.
    if (status.isConstruct() && !editMode) {
      viewHolder.constructView.setVisibility(View.VISIBLE);
      viewHolder.reconnectView.setVisibility(View.GONE);
    } else {
      viewHolder.constructView.setVisibility(View.GONE);
    }
    if (status.isConstruct() && !editMode) viewHolder.shopLogo.setOnClickListener(null);
    else viewHolder.shopLogo.setOnClickListener(viewHolder::onItemClicked);
  }

  /**
   * Gives a relative label for under one minute, minutes, hours or whole days. For example, a
   * 90-minute gap gives 1 hour and 1500 minutes gives 1 day. A time in the future gives a negative
   * gap, which falls into the under-one-minute label.
   */
  private String getConnectTime(Date connectTime) {
    Date nowTime = new Date();
    long diff = nowTime.getTime() - connectTime.getTime();
    long minutes = diff / (60 * 1000);
    if (minutes < 1) {
      return "지금";
    } else if (minutes < 60) {
      return String.format("%d분 전", minutes);
    } else if (minutes >= 60 && minutes < (60 * 24)) {
      long hours = minutes / 60;
      return String.format("%d시간 전", hours);
    } else {
      long days = minutes / (60 * 24);
      return String.format("%d일 전", days);
    }
  }

  /**
   * The smart support image is used in place of the new-support image only when smartSupportMode
   * is set, and clicks are disabled for shops under construction.
   */
  private void bindSupportCell(LoginShopViewHolder viewHolder, ShopDiaryCompany company, ShoppingDiaryStatus status) {
    String supportImage = status.getNewSupportImg();
    if (smartSupportMode) supportImage = status.getSmartSupportImg();
    String shopName = company.getName();
    viewHolder.supportName.setText(shopName);
    if (viewHolder.connectTimeView != null) viewHolder.connectTimeView.setVisibility(View.GONE);
    Glide.with(context).load(supportImage).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(viewHolder.supportImage);
    if (status.isConstruct()) viewHolder.supportImage.setOnClickListener(null);
    else viewHolder.supportImage.setOnClickListener(viewHolder::onSupportClicked);
  }

  // Screen width minus the given dp padding, divided by the given factor
  private int makeLogoWidthSize(int defWidth, double mod) {
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    int screenWidth = displayMetrics.widthPixels;
    int paddingWidth = com.melmero.shopping.commons.ShoppingDiaryUtils.scaleByDensityDpi(defWidth, context);
    double newTargetWidth = screenWidth - paddingWidth;
    // For example, on a 1080-pixel-wide screen where 80 scales to 240 pixels, (1080 - 240) / 3.5
    // gives 240 pixels.
    int targetWidth = (int) (newTargetWidth / mod);
    return targetWidth;
  }

  /**
   * Forces names onto two lines: the special name breaks after its first space, and other names
   * break after the first slash. For example, "A/B" becomes "A/" and "B", and "Shop(X)" becomes
   * "Shop" and "(X)". Null or empty input returns null.
   */
  private String setMultiLineName(String name) {
    if (name == null || name.length() == 0) return null;
    int index = -1;
    if (TextUtils.equals(name, "간편연동 쇼핑몰")) {
      index = name.indexOf(" ");
    } else {
      index = name.indexOf("/");
    }
    if (index > -1) {
      name = String.format("%s\n%s", name.substring(0, index + 1), name.substring(index + 1));
    } else {
      index = name.indexOf("(");
      if (index > -1) {
        name = String.format("%s\n%s", name.substring(0, index), name.substring(index));
      } else {
        // Names with no break point get a trailing line break, so they take the same two lines as
        // split names.
        name = name.concat("\r\n");
      }
    }
    return name;
  }

  /**
   * Holds the cell views plus the account fields from setCompany that the click handlers pass to
   * the listener; the fields are used by whichever layout was inflated.
   */
  public class LoginShopViewHolder extends CompanyViewHolder {
    private ImageView shopLogo;
    private TextView shopName;
    private RelativeLayout disconnectButton;
    private RelativeLayout connectModifyButton;
    private RelativeLayout constructView;
    private RelativeLayout connectTimeView;
    private TextView lastConnectTimeText;
    private LinearLayout editView;
    private LinearLayout reconnectView;
    private String lastConnectTime;
    private String accountId;
    private String accountName;
    private String extraInfo;
    private boolean connected;
    private boolean reconnectable;
    private boolean autoConnect;
    private int position;

    private LinearLayout supportLayout;
    private ImageView supportImage;
    private TextView supportName;

    private ShopDiaryCompany company;

    /**
     * Logged-in and construct layout: the logo, construct overlay and edit overlay are all sized
     * to the same square.
     */
    public LoginShopViewHolder(View view) {
      super(view);
      constructView = (RelativeLayout) view.findViewById(com.melmero.shopping.R.id.construct_view);
      shopLogo = view.findViewById(com.melmero.shopping.R.id.shopping_mall_logo);
      shopName = view.findViewById(com.melmero.shopping.R.id.shopping_mall_name);
      lastConnectTimeText = view.findViewById(com.melmero.shopping.R.id.last_connect_time);
      editView = (LinearLayout) view.findViewById(com.melmero.shopping.R.id.edit_view);
      connectModifyButton = (RelativeLayout) view.findViewById(com.melmero.shopping.R.id.connect_modify_btn);
      disconnectButton = (RelativeLayout) view.findViewById(com.melmero.shopping.R.id.disconnect_btn);
      connectTimeView = (RelativeLayout) view.findViewById(com.melmero.shopping.R.id.connect_time_view);
      reconnectView = (LinearLayout) view.findViewById(com.melmero.shopping.R.id.reconnect_view);

      connectModifyButton.setOnClickListener(this::onModifyClicked);
      disconnectButton.setOnClickListener(this::onDisconnectClicked);
      shopLogo.setOnClickListener(this::onItemClicked);

      // Uses the width left after 80 scaled units of padding, divided by 3.5, so about three and a
      // half logos fit across the screen.
      int width = makeLogoWidthSize(80, 3.5);
      FrameLayout.LayoutParams shopLogoParams = (FrameLayout.LayoutParams) shopLogo.getLayoutParams();
      shopLogoParams.width = width;
      shopLogoParams.height = width;
      shopLogo.setLayoutParams(shopLogoParams);
      FrameLayout.LayoutParams constructParams = (FrameLayout.LayoutParams) constructView.getLayoutParams();
      constructParams.width = width;
      constructParams.height = width;
      constructView.setLayoutParams(constructParams);
      FrameLayout.LayoutParams editParams = (FrameLayout.LayoutParams) editView.getLayoutParams();
      editParams.width = width;
      editParams.height = width;
      editView.setLayoutParams(editParams);
    }

    /**
     * Support banner layout: the banner is scaled to a target width while keeping its measured
     * aspect ratio, and the image inside is scaled by the same factor.
     */
    public LoginShopViewHolder(View view, boolean isBanner) {
      super(view);
      supportLayout = (LinearLayout) view.findViewById(com.melmero.shopping.R.id.support_layout);
      supportImage = (ImageView) view.findViewById(com.melmero.shopping.R.id.support_image);
      supportName = (TextView) view.findViewById(com.melmero.shopping.R.id.support_name);

      supportImage.setOnClickListener(this::onSupportClicked);

      ViewGroup.LayoutParams layoutParams = supportLayout.getLayoutParams();
      // Measuring with zero specs (unspecified) gives the layout's natural size before it is
      // attached.
      supportLayout.measure(0, 0);
      int originWidth = supportLayout.getMeasuredWidth();
      int originHeight = supportLayout.getMeasuredHeight();
      SLog.d("originWidth : " + originWidth + " originHeight : " + originHeight);
      int targetWidth = makeLogoWidthSize(48, 2.05);
      // For example, a natural width of 300 scaled to 500 gives a factor of about 1.67, which
      // multiplies the natural height and the image size.
      double mod = (double) targetWidth / (double) originWidth;
      SLog.d(Double.toString(mod));
      layoutParams.width = targetWidth;
      layoutParams.height = (int) (originHeight * mod);
      SLog.d("width : " + layoutParams.width + " height : " + layoutParams.height);
      supportLayout.setLayoutParams(layoutParams);

      ViewGroup.LayoutParams imageParams = supportImage.getLayoutParams();
      originWidth = imageParams.width;
      originHeight = imageParams.height;
      SLog.d("originWidth : " + originWidth + " originHeight : " + originHeight);
      imageParams.width = (int) (originWidth * mod);
      imageParams.height = (int) (originHeight * mod);
      SLog.d("width : " + imageParams.width + " height : " + imageParams.height);
      supportImage.setLayoutParams(imageParams);
    }

    private void onModifyClicked(View view) {
      if (listener != null) {
        listener.onModifyClick(company, position, accountId, accountName, connected, autoConnect);
      }
    }

    private void onDisconnectClicked(View view) {
      if (listener != null) {
        listener.onDisconnectClick(company, position);
      }
    }

    private void onItemClicked(View view) {
      if (listener != null) {
        listener.onItemClick(company, position, accountId, accountName, connected, autoConnect);
      }
    }

    /**
     * Support banners report through onItemClick, the same callback as logo taps.
     */
    private void onSupportClicked(View view) {
      if (listener != null) {
        listener.onItemClick(company, position, accountId, accountName, connected, autoConnect);
      }
    }

    @Override
    public void setCompany(ShopDiaryCompany company) {
      this.company = company;
      if (this.company == null) return;
      // Holders are recycled, so the account fields are cleared before loading; a shop with no
      // account row then binds as not connected.
      this.accountId = null;
      this.accountName = null;
      this.connected = false;
      this.reconnectable = false;
      this.extraInfo = null;
      this.lastConnectTime = null;
      this.autoConnect = false;
      // Only the first account row for the shop code is read, using fixed column positions;
      // columns 3, 4 and 8 are flags where 1 means true.
      Cursor cursor = ShoppingDiaryManager.getAccountDBAdapter().fetchAccountsByShop(this.company.getCode());
      if (cursor.getCount() > 0) {
        if (cursor.moveToNext()) {
          this.accountId = cursor.getString(1);
          this.accountName = cursor.getString(2);
          this.connected = cursor.getInt(3) == 1;
          this.reconnectable = cursor.getInt(4) == 1;
          this.extraInfo = cursor.getString(5);
          this.lastConnectTime = cursor.getString(7);
          this.autoConnect = cursor.getInt(8) == 1;
        }
      }
      cursor.close();
    }
  }
}
