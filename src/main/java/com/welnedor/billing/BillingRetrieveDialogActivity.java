/*
 * Dialog-style screen for reclaiming a purchase with a phone number and a verification code.
 * onCreate finds the views and sends clicks and phone-field focus changes to this activity.
 * onClick then requests a code, submits a signed retrieval request, or closes the screen. Both
 * request paths need a non-empty phone number first, and submitting also needs a code. Responses
 * go to VerifyCodeCallback instances built with this activity and a mode number.
 */
package com.welnedor.billing;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import payment.AppComponents;
import payment.AppConstants;
import payment.BillingManager;
import payment.VerifyCodeCallback;

import com.welnedor.billing.view.VerifyCodeButton;
import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.activity.BaseActivity;

import app.net.OkHttpRequester;

import util.DeviceUtils;

import java.util.TreeMap;

import kotlin.random.Random;

import common.ToastUtils;

import request.RequestSigner;

public class BillingRetrieveDialogActivity extends BaseActivity implements View.OnFocusChangeListener, View.OnClickListener {
    public TextView phoneError;
    public EditText codeInput;
    public EditText phoneInput;
    public VerifyCodeButton sendCodeButton;
    public View submitButton;
    public BillingManager billingHelper;

    @Override
    public void onClick(View view) {
        Editable text = this.phoneInput.getText();
        int id = view.getId();
        if (id == R.id.submit) {
            Editable codeEditableText = this.codeInput.getText();
            // An empty phone only shows the error label (0 is View.VISIBLE) and returns; no
            // request is made and no toast is shown.
            if (TextUtils.isEmpty(text)) {
                if (this.phoneError.getVisibility() != 0) {
                    this.phoneError.setVisibility(0);
                    return;
                }
                return;
            } else if (TextUtils.isEmpty(codeEditableText)) {
              ToastUtils.showToast(R.string.toast_require_verify_code);
                return;
            } else {
                // Submit stops accepting clicks before the request is queued, so repeated taps
                // cannot queue duplicate retrieval requests.
                this.submitButton.setClickable(false);
                this.sendCodeButton.setText(R.string.verify_code_loading);
                String phone = text.toString();
                String code = codeEditableText.toString();
                VerifyCodeCallback verifyCodeCallback = new VerifyCodeCallback(this, 0);
                String channel = App.getChannel();
                // TreeMap keeps the fields in sorted key order, so any code that iterates the map
                // sees the same order on every call.
                TreeMap treeMap = new TreeMap();
                treeMap.put("phone_number", phone);
                treeMap.put("device_id", DeviceUtils.getDeviceId(App.appContext));
                // A blank channel is sent as "default", so this field is never empty.
                treeMap.put("channel", TextUtils.isEmpty(channel) ? "default" : channel);
                treeMap.put("version_code", String.valueOf(App.getVersionCode()));
                treeMap.put("verify_code", code);
                treeMap.put("ts", String.valueOf(System.currentTimeMillis()));
                // The nonce is the code followed by a random double; for example, code "4821" and
                // 0.37 give "48210.37".
                treeMap.put("nonce", code + Random.Default.nextDouble());
                // Signing is called only once every field is in the map.
                RequestSigner.sign(treeMap);
                OkHttpRequester.getInstance().enqueueMultipart("https://api-v2.payments.example/v1.0/payment/user/retrieve/vr_domestic", treeMap, null, verifyCodeCallback);
                return;
            }
        } else if (id == R.id.send_code) {
            // Same empty-phone guard as submit; here the phone's format is not checked, only its
            // presence.
            if (TextUtils.isEmpty(text)) {
                if (this.phoneError.getVisibility() != 0) {
                    this.phoneError.setVisibility(0);
                    return;
                }
                return;
            }
            // Focus moves to the code field and the send button is disabled before the request
            // goes out, so repeated taps do not trigger more code requests.
            this.codeInput.requestFocus();
            this.sendCodeButton.setEnabled(false);
            RequestSigner.sendVerifyCode(this.phoneInput.getText().toString(), new VerifyCodeCallback(this, 1));
        } else if (id == R.id.close) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_billing_retrieve);
        String tag = AppConstants.tag;
        this.billingHelper = AppComponents.constants.billingManager;
        setFinishOnTouchOutside(true);
        this.phoneInput = (EditText) findViewById(R.id.phone);
        this.phoneInput.setOnFocusChangeListener(this);
        this.phoneError = (TextView) findViewById(R.id.phone_error);
        this.codeInput = (EditText) findViewById(R.id.verify_code);
        ((TextView) findViewById(R.id.desc)).setText(Html.fromHtml(App.instance.getString(R.string.function_retrieve_desc)));
        this.sendCodeButton = (VerifyCodeButton) findViewById(R.id.send_code);
        this.sendCodeButton.setOnClickListener(this);
        this.submitButton = findViewById(R.id.submit);
        this.submitButton.setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (!z) {
            // When the field loses focus, the label becomes INVISIBLE (4) for a valid phone and
            // VISIBLE (0) otherwise; INVISIBLE keeps the label's space, so the layout does not
            // jump.
            this.phoneError.setVisibility(ToastUtils.isValidPhone(this.phoneInput.getText()) ? 4 : 0);
        }
    }
}
