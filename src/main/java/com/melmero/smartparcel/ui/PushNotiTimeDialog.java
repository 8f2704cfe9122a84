/*
 * Shows a non-cancelable dialog where the user picks a start and an end time for push
 * notifications, then reports the choice on RxBus. The times live in static fields. Callers fill
 * them through setStartTime and setEndTime before showing the dialog. The two nested picker
 * dialogs read these fields to seed their clocks and write the new value back. Because the labels
 * are also static, a picker can refresh the outer dialog's text after it changes a time.
 * Confirming publishes a NotiSettingDialog event with true; cancelling publishes one with false
 * unless skipCancelEvent is set.
 */
package com.melmero.smartparcel.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import com.melmero.smartparcel.R;
import com.melmero.smartparcel.SmartParcel;
import com.melmero.smartparcel.util.RxBus;
import com.melmero.smartparcel.util.RxEvent;

public class PushNotiTimeDialog extends DialogFragment {
    /**
     * Shared by this dialog and both picker dialogs. Before a picker opens, each must be a string
     * such as "09:30", because the pickers split it on the colon and parse both halves as
     * integers.
     */
    static String startTime, endTime;
    /**
     * Static so the nested pickers can update the labels. They are cleared in onDestroyView, and
     * the pickers skip the update while they are null.
     */
    private static TextView startTimeView, endTimeView;
    /**
     * When true, the cancel button closes the dialog without publishing any event.
     */
    static boolean skipCancelEvent;

    public Context activity;
    private SmartParcel app;

    private Button startButton, endButton;

    public void showEndTimePicker() {
        EndTimePickerDialog newFragment = new EndTimePickerDialog();
        // The fragment tag embeds the current end time, for example "종료시간 설정 : 18:00" when endTime
        // is "18:00".
        newFragment.show(getFragmentManager(),
                String.format("종료시간 설정 : %s", endTime));
    }

    public void showStartTimePicker() {
        StartTimePickerDialog newFragment = new StartTimePickerDialog();
        newFragment.show(getFragmentManager(), String.format("시작시간 설정 : %s", startTime));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.pushnotitime, null);
        activity = getActivity();
        app = (SmartParcel) getActivity().getApplicationContext();

        startTimeView = view.findViewById(R.id.txtViewStart);
        endTimeView = view.findViewById(R.id.txtViewEnd);

        startButton = view.findViewById(R.id.btnStart);
        endButton = view.findViewById(R.id.btnEnd);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartTimePicker();
            }
        });

        endButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndTimePicker();
            }
        });

        startTimeView.setText(String.format(getString(R.string.pust_notitime_setting_start), startTime));
        endTimeView.setText(String.format(getString(R.string.pust_notitime_setting_end), endTime));

        builder.setView(view);

        builder.setTitle(getString(R.string.push_noti_time));

        // Add action buttons
        builder.setPositiveButton("설정", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // Publishes whatever the pickers left in the static fields, so the event carries
                // the edited times even though nothing else stores them.
                RxBus.INSTANCE.publish(new RxEvent.NotiSettingDialog(true, startTime, endTime));

                dialog.dismiss();

            }
        });

        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                // Lets a caller close the dialog through cancel without listeners treating it as a
                // rejected setting.
                if (!skipCancelEvent) {
                    RxBus.INSTANCE.publish(new RxEvent.NotiSettingDialog(false, startTime, endTime));
                }

                dialog.cancel();
            }
        });
        // Back presses and outside taps do not close the dialog, so it ends only through one of
        // its two buttons.
        setCancelable(false);
        return builder.create();
    }

    public static void setEndTime(String endTime) {
        PushNotiTimeDialog.endTime = endTime;
    }

    public static void setSkipCancelEvent(boolean skipCancelEvent) {
        PushNotiTimeDialog.skipCancelEvent = skipCancelEvent;
    }

    public static void setStartTime(String startTime) {
        PushNotiTimeDialog.startTime = startTime;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the static view references. A picker that finishes after this dialog is gone then
        // updates only the time string, not a detached view, and the class no longer holds the
        // destroyed views.
        startTimeView = null;
        endTimeView = null;
    }

    public static class StartTimePickerDialog extends DialogFragment implements
            TimePickerDialog.OnTimeSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // For "09:30" this gives hour 9 and minute 30; the trim tolerates spaces around either
            // part.
            int hour = Integer.parseInt(startTime.split(":")[0].trim());
            int minute = Integer.parseInt(startTime.split(":")[1].trim());
            // The device's 12/24-hour setting affects only the clock face; onTimeSet still
            // receives a 0–23 hour.
            return new TimePickerDialog(getActivity(), this, hour, minute,
                    DateFormat.is24HourFormat(getActivity()));
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Zero-pads both parts, so 7:05 PM becomes "19:05". This keeps the format that the
            // parse in onCreateDialog expects on the next opening.
            startTime = String.format("%02d:%02d", hourOfDay, minute);
            if (startTimeView != null) {
                startTimeView.setText(String.format(getString(R.string.pust_notitime_setting_start), startTime));
            }
        }

    }

    public static class EndTimePickerDialog extends DialogFragment implements
            TimePickerDialog.OnTimeSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Same parsing as the start picker; "18:00" gives hour 18 and minute 0.
            int hour = Integer.parseInt(endTime.split(":")[0].trim());
            int minute = Integer.parseInt(endTime.split(":")[1].trim());

            return new TimePickerDialog(getActivity(), this, hour, minute,
                    DateFormat.is24HourFormat(getActivity()));
        }

        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Stored as zero-padded 24-hour text, so 6:30 AM becomes "06:30".
            endTime = String.format("%02d:%02d", hourOfDay, minute);
            if (endTimeView != null) {
                endTimeView.setText(String.format(getString(R.string.pust_notitime_setting_end), endTime));
            }
        }

    }
}
