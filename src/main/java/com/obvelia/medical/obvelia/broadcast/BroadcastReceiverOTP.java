package com.obvelia.medical.obvelia.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast (SmsRetriever.SMS_RETRIEVED_ACTION) and hands the OTP in
 * the message to the listener. The OTP is the first run of exactly six digits in the message;
 * when there is none the listener gets "". A timeout or any other failed status calls nothing.
 */
public class BroadcastReceiverOTP extends BroadcastReceiver {

    /** Gets the OTP read from the SMS. */
    public interface OTPReceiver {
        void onOTPReceived(String otp);
    }

    private static final Pattern OTP_PATTERN = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");

    private OTPReceiver otpReceiver;

    public BroadcastReceiverOTP(OTPReceiver otpReceiver) {
        this.otpReceiver = otpReceiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS) {
            return;
        }
        String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        String otp = "";
        if (message != null) {
            Matcher matcher = OTP_PATTERN.matcher(message);
            if (matcher.find()) {
                otp = matcher.group();
            }
        }
        if (otpReceiver != null) {
            otpReceiver.onOTPReceived(otp);
        }
    }
}
