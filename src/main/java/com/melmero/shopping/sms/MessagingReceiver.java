package com.melmero.shopping.sms;

import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;

import androidx.legacy.content.WakefulBroadcastReceiver;

public class MessagingReceiver extends WakefulBroadcastReceiver {

  @Override
  public void onReceive (Context context, Intent intent) {

    String action = intent == null ? null : intent.getAction();
    if (Utils.hasKitKat() && Utils.isDefaultSmsApp(context)) {
      if (Telephony.Sms.Intents.SMS_DELIVER_ACTION.equals(action)) {
        handleIncomingSms(context, intent);
      } else if (Telephony.Sms.Intents.WAP_PUSH_DELIVER_ACTION.equals(action)) {
        handleIncomingMms(context, intent);
      }
    } else if (Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(action)) {
      handleIncomingSms(context, intent);
    } else if (Telephony.Sms.Intents.WAP_PUSH_RECEIVED_ACTION.equals(action)) {
      handleIncomingMms(context, intent);
    }
  }

  private void handleIncomingSms (Context context, Intent intent) {
    intent.setAction(MessagingService.ACTION_MY_RECEIVE_SMS);
    intent.setClass(context, MessagingService.class);
    startWakefulService(context, intent);
  }

  private void handleIncomingMms (Context context, Intent intent) {
    intent.setAction(MessagingService.ACTION_MY_RECEIVE_MMS);
    intent.setClass(context, MessagingService.class);
    MessagingReceiver.startWakefulService(context, intent);
  }
}
