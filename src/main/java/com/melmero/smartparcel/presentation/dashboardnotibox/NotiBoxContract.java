/*
 * Defines the notification-box view and presenter pair. Each presenter call takes a user id and a
 * Context, except dispose. The view accepts a list of NotiBoxModel for its adapter, or a message
 * for a dialog.
 */
package com.melmero.smartparcel.presentation.dashboardnotibox;

import android.content.Context;

import com.melmero.smartparcel.domain.model.NotiBoxModel;

import java.util.ArrayList;

public interface NotiBoxContract {

    interface View {
        void setAdapter(ArrayList<NotiBoxModel> list);

        void showDialog(String message);
    }

    interface Presenter {

        void getNotiData(String userId, Context context);

        void clearNotiData(String userId, Context context);

        void dispose();
    }
}
