package com.melmero.shopping.sms;

public class MmsReceiverKitKat extends MessagingReceiver {
}
