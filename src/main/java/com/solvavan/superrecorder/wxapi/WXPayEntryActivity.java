/*
 * Handles an incoming intent by checking that it carries a fixed token string and a checksum that
 * matches one computed locally. If both checks pass, it reads a command code, builds a response or
 * request object from the intent extras, and passes responses to onPayResult. onPayResult shows a
 * toast for the result code, reports success or failure through AppConstants, and closes the
 * activity. Any failed check or exception is only logged.
 */
package com.solvavan.superrecorder.wxapi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import payment.AppConstants;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import com.tencent.mm.opensdk.modelpay.PayResp;

import com.tencent.mm.opensdk.modelmsg.AuthResp;
import com.tencent.mm.opensdk.modelmsg.LaunchFromWxReq;
import com.tencent.mm.opensdk.modelmsg.LaunchResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageReq;
import com.tencent.mm.opensdk.modelmsg.ShowMessageReq;

import com.tencent.mm.opensdk.modelmsg.SendAuthResp;

import kotlin.jvm.internal.AppUtilsKt;

import com.tencent.mm.opensdk.openapi.RequestSigner;

/**
 * Acts as an entry point whose whole job is done in onCreate; it keeps no fields, so each launch
 * is handled on its own.
 */
public class WXPayEntryActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The background is set to transparent before super.onCreate runs.
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        // Registration with the app id comes before any intent data is read.
        RequestSigner.register(this, AppConstants.appId);
        Intent intent=getIntent();
        try {
            // A null intent gives a null token, which then fails the token check below rather than
            // throwing.
            String token = intent != null ? intent.getStringExtra("wx_token_key") : null;

            // The token must equal the fixed string exactly; a missing or different value stops
            // all further handling.
            boolean isWXToken = (token != null) && token.equals("com.tencent.mm.openapi.token");
            if (!isWXToken) {
                Log.i("MicroMsg.SDK.WXApiImplV10", "handleIntent fail, intent not from weixin msg");
            } else {
                String transaction = intent.getStringExtra("_mmessage_content");
                // If the version extra is absent it defaults to 0, and that value still goes into
                // the checksum computation.
                int flags = intent.getIntExtra("_mmessage_sdkVersion", 0);
                String packageName = intent.getStringExtra("_mmessage_appPackage");
                // A missing or empty package name is rejected before any checksum work is done.
                if (packageName != null && packageName.length() != 0) {
                    byte[] bussData = intent.getByteArrayExtra("_mmessage_checksum");
                    // The expected checksum is derived from the same three extras just read:
                    // version, content and package name.
                    byte[] expectedChecksum = RequestSigner.computeChecksum(flags, transaction, packageName);
                    boolean checksumValid;

                    // The message checksum must match the one computed locally, byte for byte
                    if (bussData != null && bussData.length != 0 && expectedChecksum != null && expectedChecksum.length != 0) {
                        // Arrays of different lengths fail at once. Arrays of equal length are
                        // compared element by element.
                        if (bussData.length == expectedChecksum.length) {
                            int index = 0;

                            // For example, with two 16-byte arrays that are equal, index climbs to
                            // 16 and the result is valid. If they first differ at index 3, the
                            // loop stops there and the result is invalid.
                            while(true) {
                                if (index >= bussData.length) {
                                    checksumValid = true;
                                    break;
                                }

                                if (bussData[index] != expectedChecksum[index]) {
                                    checksumValid = false;
                                    break;
                                }

                                ++index;
                            }
                        } else {
                            Log.e("MicroMsg.SDK.WXApiImplV10", "checkSumConsistent fail, length is different");
                            checksumValid = false;
                        }
                    } else {
                        Log.e("MicroMsg.SDK.WXApiImplV10", "checkSumConsistent fail, invalid arguments");
                        checksumValid = false;
                    }

                    if (checksumValid) {
                        // A missing command extra reads as 0, which no case matches, so it is
                        // logged as an unknown command.
                        int cmdFunc = intent.getIntExtra("_wxapi_command_type", 0);
                        BaseResp baseReq;
                        // Only responses are reported; requests are parsed and ignored
                        switch (cmdFunc) {
                            // Only cases 1, 2, 5, 9, 12, 14 and 15 and 16 reach onPayResult. Cases
                            // 3, 4 and 6 build an object and then drop it.
                            case 1:
                                baseReq = new AuthResp(intent.getExtras());
                                onPayResult(baseReq);

                                break;
                            case 2:
                                baseReq = new LaunchResp(intent.getExtras());
                                onPayResult(baseReq);
                                break;
                            case 3:
                                new ShowMessageReq(intent.getExtras());
                                break;
                            case 4:
                                new LaunchFromWxReq(intent.getExtras());
                                break;
                            case 5:
                                baseReq = new SendAuthResp(intent.getExtras());
                                onPayResult(baseReq);
                                break;
                            case 6:
                                new SendMessageReq(intent.getExtras());
                                break;
                            case 9:
                                // The second PayResp argument differs by command: 9 passes 4, 12
                                // passes 3, 14 passes 1, 15 passes 2, and 16 passes 0.
                                baseReq = new PayResp(intent.getExtras(), 4);
                                onPayResult(baseReq);
                                break;
                            default:
                                Log.e("MicroMsg.SDK.WXApiImplV10", "unknown cmd = " + cmdFunc);
                                break;
                            case 12:
                                baseReq = new PayResp(intent.getExtras(), 3);
                                onPayResult(baseReq);
                                break;
                            case 14:
                                baseReq = new PayResp(intent.getExtras(), 1);
                                onPayResult(baseReq);
                                break;
                            case 15:
                                baseReq = new PayResp(intent.getExtras(), 2);
                                onPayResult(baseReq);
                                break;
                            case 16:
                                baseReq = new PayResp(intent.getExtras(), 0);
                                onPayResult(baseReq);
                                break;
                        }
                        // Returning here skips the checksum-failure log below, which is reached
                        // only when validation fails.
                        return;
                    }

                    Log.e("MicroMsg.SDK.WXApiImplV10", "checksum fail");
                } else {
                    Log.e("MicroMsg.SDK.WXApiImplV10", "invalid argument");
                }
            }
        } catch (Exception e) {
            Log.e("MicroMsg.SDK.WXApiImplV10", "handleIntent fail, ex = " + e.getMessage());
        }
    }

    /**
     * Takes the error code from the response and picks a toast and a notification based on it.
     */
    public final void onPayResult(BaseResp resp) {
        Log.w("wxpay", "pay finish {code:" + resp.errCode + ", msg:" + resp.errStr + "}");
        // Code 0 counts as success and -2 as cancellation. Every other value, including unknown
        // codes, is treated as failure.
        switch (resp.errCode) {
            case 0://支付成功
                AppUtilsKt.showToast("支付成功");
                AppConstants.notifyPayResult(true);
                break;
            // A cancellation shows a toast but does not call notifyPayResult, so listeners get no
            // result in that case.
            case -2://取消支付
                AppUtilsKt.showToast("支付取消");
                break;
            default: //支付失败
                AppUtilsKt.showToast("支付失败");
                AppConstants.notifyPayResult(false);
                break;
        }
        // The activity closes after every result handled here.
        finish();
    }
}
