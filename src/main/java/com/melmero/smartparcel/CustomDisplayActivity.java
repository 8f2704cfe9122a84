/*
 * Shows a parcel's delivery status on a watch display page, opened from the notification's display
 * intent. onCreate binds the views, sets up a ProgressWheelController over the progress wheel and
 * then calls setNotificationInfo. That method reads the intent extras and picks wheel colors by
 * whether a bitmap was sent and whether the level is the final one. It then fills the text views,
 * starts the wheel and blanks the extras it read.
 */
package com.melmero.smartparcel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmero.smartparcel.wear.util.ProgressWheel;
import com.melmero.smartparcel.wear.util.ProgressWheelController;

public class CustomDisplayActivity extends Activity {

    ProgressWheelController control;
    Bitmap bitmap;
    ImageView imgViewProduct;
    TextView stateTextView, itemNameTextView;
    ProgressWheel progressWheel;
    Bundle instanceState;

    int level = 0;
    String itemName = "";
    String date = "";
    String stateText = "";

    boolean isSpin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.w_displayintent);
        progressWheel = (ProgressWheel)findViewById(R.id.circleprogress);

        // The controller is created and given default colors before setNotificationInfo runs,
        // because that method calls progressWheel_init again or recolors this same controller.
        control = new ProgressWheelController(progressWheel, 6);
        control.progressWheel_init();
        control.setDefaultsColors(
                getResources().getColor(R.color.parcel_list_processing1),
                0,
                getResources().getColor(R.color.parcel_list_processing));

        imgViewProduct = (ImageView) findViewById(R.id.imgProduct);
        stateTextView = (TextView) findViewById(R.id.delivery);
        itemNameTextView = (TextView) findViewById(R.id.itemName);

        setNotificationInfo();
    }

    public void setNotificationInfo() {

        // Level comes as a string and defaults to 1 when absent or empty. A non-numeric value
        // makes Integer.valueOf throw NumberFormatException.
        String levelstr = getIntent().getStringExtra("level");
        int parsedLevel = 1;

        if(levelstr != null && levelstr.length() > 0) {
            parsedLevel = Integer.valueOf(levelstr);
        }

        level = parsedLevel;
        itemName = getIntent().getStringExtra("item");
        date = getIntent().getStringExtra("date");
        // The bitmap arrives as a Parcelable extra; when present, the product image replaces the
        // date text on the wheel.
        bitmap = (Bitmap) getIntent().getExtras().get("bitmap");

        if(bitmap != null) {
                control.progressWheel_init();
                control.setDefaultsColors(
                        getResources().getColor(R.color.parcel_list_processing1),
                        0,
                        getResources().getColor(R.color.parcel_list_processing1));
                imgViewProduct.setImageBitmap(bitmap);
                progressWheel.setText("", false);

                imgViewProduct.setVisibility(View.VISIBLE);

        } else {

            // Level 6 is the final step. The notification sends its status index plus one, and
            // index 5 is the last of its six statuses, so it arrives here as 6 and gets the
            // complete colors. Index 3 arrives as 4 and gets the processing colors.
            if (level == 6) {

                progressWheel.setTextColor(getResources().getColor(R.color.parcel_list_progress_complete_text));
                control.setDefaultsColors(
                        getResources().getColor(R.color.parcel_list_progress_complete),
                        0,
                        getResources().getColor(R.color.parcel_list_progress_complete));


            } else {
                progressWheel.setTextColor(getResources().getColor(R.color.parcel_list_processing_text));
                control.setDefaultsColors(
                        getResources().getColor(R.color.parcel_list_processing),
                        0,
                        getResources().getColor(R.color.parcel_list_processing));
            }
            progressWheel.setText(date, true);

            imgViewProduct.setVisibility(View.GONE);

        }
        // Without a delivery extra the label falls back to the completed-delivery text, which is
        // also the last entry of the notification's status list.
        stateText = getIntent().getStringExtra("delivery");
        if(stateText == null)
            stateText = "배송완료";

        stateTextView.setText(stateText);
        // The notification never puts an item extra, so itemName is null here and the view shows
        // no text.
        itemNameTextView.setText(itemName);

        control.refreshProgress(true, level, 0);
        progressWheel.spin();

        // Blanks the extras once read. If this intent were read again, level "" would fall back to
        // 1, delivery "" would stay empty since it is not null, and the null bitmap would take the
        // date branch.
        getIntent().putExtra("level", "");
        getIntent().putExtra("item", "");
        getIntent().putExtra("date", "");
        getIntent().putExtra("delivery", "");
        bitmap = null;
        getIntent().putExtra("bitmap", bitmap);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
