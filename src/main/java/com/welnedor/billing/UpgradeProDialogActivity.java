/*
 * Dialog-style purchase screen where the user picks a payment channel, enters a phone number and a
 * verification code, and taps pay. onCreate builds the channel options from a stored JSON list or
 * a default pair, wires clicks, and shows an agreement checkbox only for one distribution channel.
 * onClick either requests a code or places an order. A stored transaction id is reused through
 * BillingManager.resumePay when the selected channel and product match the saved ones; otherwise a
 * signed order request is sent with an OrderCallback. payChannel and payViews are the selection
 * state shared by the helper methods.
 */
package com.welnedor.billing;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import product.ProductInfo;

import payment.AppComponents;
import payment.AppConstants;
import payment.BillingManager;
import payment.LinkStyleSpan;
import payment.OrderCallback;
import payment.VerifyCodeCallback;

import channel.ChannelHolderSource;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.datepicker.e_2;
import com.welnedor.billing.view.VerifyCodeButton;
import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.activity.BaseActivity;

import app.net.OkHttpRequester;

import util.DeviceUtils;
import util.StyleUtils;

import java.util.ArrayList;
import java.util.TreeMap;

import store.ProductStore;

import org.json.JSONArray;

import holder.ChannelHolder;

import kotlin.random.Random;

import common.ToastUtils;

import request.RequestSigner;

public class UpgradeProDialogActivity extends BaseActivity implements View.OnFocusChangeListener, View.OnClickListener {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public BillingManager orderManager;
    public ProductStore productHolder;
    public EditText codeInput;
    public EditText phoneInput;
    public TextView phoneError;
    public VerifyCodeButton sendCodeButton;
    /**
     * Option views in the order they were added, each tagged with its channel name for matching in
     * selectPayChannel; it is null until one of the build helpers runs.
     */
    public ArrayList payViews;
    /**
     * Selected channel name used when paying; after onCreate it changes only through
     * selectPayChannel.
     */
    public String payChannel = "wechatpay";
    public final e_2 payChannelListener = new e_2(this, 3);
    public View payButton;
    public MaterialCheckBox agreeCheckBox;

    /**
     * Maps a short code to a channel name and layout; any code other than "wx" or "ali" adds
     * nothing, so a stored list with unknown codes simply shows fewer options.
     */
    public final void addPayOption(LinearLayout linearLayout, String str) {
        int layoutInt;
        String payChannelType;
        if ("wx".equals(str)) {
            payChannelType = "wechatpay";
            layoutInt = R.layout.item_pay_option_wechat;
        } else if (!"ali".equals(str)) {
            return;
        } else {
            payChannelType = "alipay";
            layoutInt = R.layout.item_pay_option_alipay;
        }
        // Inflated with attachToRoot false and then added by hand, so the same view ends up both
        // in the layout and in payViews.
        CheckedTextView checkedTextView = (CheckedTextView) LayoutInflater.from(this).inflate(layoutInt, linearLayout, false);
        checkedTextView.setTag(payChannelType);
        checkedTextView.setOnClickListener(payChannelListener);
        linearLayout.addView(checkedTextView);
        payViews.add(checkedTextView);
    }

    public final void addDefaultPayOptions(LinearLayout linearLayout) {
        // Starts a fresh list before adding, so payViews holds exactly the two default options
        // with the first one checked.
        payViews = new ArrayList(2);
        addPayOption(linearLayout, "wx");
        addPayOption(linearLayout, "ali");
        selectPayChannel("wechatpay");
    }

    /**
     * Stores the choice even when payViews does not exist yet, then checks only the view whose tag
     * equals it and unchecks the rest. A null argument is ignored and keeps the previous choice.
     */
    public final void selectPayChannel(String str) {
        if (str == null) {
            return;
        }
        payChannel = str;
        if (payViews == null) {
            return;
        }
        for (CheckedTextView checkedTextView : (ArrayList<CheckedTextView>) payViews) {
            checkedTextView.setChecked(str.equals(checkedTextView.getTag()));
        }
    }

    @Override
    public void onClick(View view) {
        Editable phone = phoneInput.getText();
        SharedPreferences sharedPreferences;
        String payPlatform = null;
        int i = view.getId();
        if (i == R.id.pay) {
            Editable code = codeInput.getText();
            // Pay requires the phone to pass isValidPhone, not just be non-empty; a bad number
            // shows the error label and stops.
            if (!ToastUtils.isValidPhone(phone)) {
                if (phoneError.getVisibility() != View.VISIBLE) {
                    phoneError.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            } else if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast(R.string.toast_require_verify_code);
                return;
            } else {
                // Pay stops accepting clicks before any request, so a second tap cannot start
                // another order.
                payButton.setClickable(false);
                // If the stored expiry has passed, or was never set and reads as 0, the saved
                // transaction id is removed from bp_prefs; commit writes synchronously before the
                // code continues.
                long transIdExpireTime = (long) ToastUtils.getPref(0L, "trans_id_valid_time");
                if (System.currentTimeMillis() >= transIdExpireTime) {
                    String transID = "pro_trans_id";
                    sharedPreferences = App.appContext.getSharedPreferences("bp_prefs", 0);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.remove(transID);
                    editor.commit();
                }
                ProductInfo productInfo = (ProductInfo) productHolder.product;
                // Without a loaded product, the order uses SKU id "1".
                String skuID = productInfo == null ? "1" : productInfo.id;
                String payChannelType = this.payChannel;
                String transId;
                // Reuse the pending transaction when channel and product are unchanged
                if (payChannelType.equals(ToastUtils.getPref("", "pay_chn")) && skuID.equals(ToastUtils.getPref("", "pay_product_id"))) {
                    transId = (String) ToastUtils.getPref("", "pro_trans_id");
                } else {
                    // On any mismatch the stored id is blanked, so changing the channel or product
                    // always leads to a new order instead of a resume.
                    ToastUtils.putPref("pro_trans_id", "");
                    transId = null;
                }
                // A non-empty id skips the order request entirely and hands off to resumePay with
                // the current channel.
                if (!TextUtils.isEmpty(transId)) {
                    BillingManager.resumePay(this, transId, this.payChannel);
                    return;
                }
                // The channel name is mapped back to its short code; any other name leaves
                // payPlatform null, and payment_chn is then left out of the request.
                if (this.payChannel.equals("wechatpay")) {
                    payPlatform = "wx";
                } else if (this.payChannel.equals("alipay")) {
                    payPlatform = "ali";
                }
                // The progress dialog is passed to OrderCallback together with the SKU id; nothing
                // else in this method dismisses it.
                Dialog progressDialog = new ProgressDialog(this);
                progressDialog.show();
                OrderCallback orderCallback = new OrderCallback(this, 1, progressDialog, skuID);
                String channel2 = App.getChannel();
                // Same fields as the retrieval request plus wares_id and an optional payment_chn,
                // kept in a TreeMap so keys iterate in sorted order; signing is called after the
                // last field is put.
                TreeMap treeMap = new TreeMap();
                treeMap.put("phone_number", phone.toString());
                treeMap.put("device_id", DeviceUtils.getDeviceId(App.appContext));
                treeMap.put("channel", TextUtils.isEmpty(channel2) ? "default" : channel2);
                treeMap.put("version_code", String.valueOf(App.getVersionCode()));
                treeMap.put("verify_code", code.toString());
                treeMap.put("ts", String.valueOf(System.currentTimeMillis()));
                if (!TextUtils.isEmpty(payPlatform)) {
                    treeMap.put("payment_chn", payPlatform);
                }
                treeMap.put("wares_id", skuID);
                // Nonce example: code "4821" and a random 0.37 give "48210.37".
                treeMap.put("nonce", code.toString() + Random.Default.nextDouble());
                RequestSigner.sign(treeMap);
                OkHttpRequester.getInstance().enqueueMultipart("https://api-v2.payments.example/v1.0/payment/order/place/vr_domestic", treeMap, null, orderCallback);
                return;
            }
        } else if (i != R.id.send_code) {
            return;
        } else if ((this.agreeCheckBox.getVisibility() != View.VISIBLE || this.agreeCheckBox.isChecked())) {
            if (!ToastUtils.isValidPhone(phone)) {
                if (this.phoneError.getVisibility() != View.VISIBLE) {
                    this.phoneError.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            // Focus moves to the code field and the send button is disabled and shows a loading
            // label before the request, so repeated taps do not send more codes.
            this.codeInput.requestFocus();
            this.sendCodeButton.setEnabled(false);
            this.sendCodeButton.setText(R.string.verify_code_loading);
            RequestSigner.sendVerifyCode(this.phoneInput.getText().toString(), new VerifyCodeCallback(this, 1));
            return;
        } else {
            ToastUtils.showToast(R.string.toast_need_agree_protocol);
            return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ChannelHolder channelHolder2;
        JSONArray payPlatArray;
        LinearLayout linearLayout;
        super.onCreate(bundle);
        setContentView(R.layout.activity_upgrade_pro);
        String str = AppConstants.tag;
        AppConstants constants = AppComponents.constants;
        this.orderManager = constants.billingManager;
        this.productHolder = constants.productStore;
        setFinishOnTouchOutside(true);
        this.phoneInput = (EditText) findViewById(R.id.phone);
        this.phoneInput.setOnFocusChangeListener(this);
        this.phoneError = (TextView) findViewById(R.id.phone_error);
        this.codeInput = (EditText) findViewById(R.id.verify_code);
        this.sendCodeButton = (VerifyCodeButton) findViewById(R.id.send_code);
        this.sendCodeButton.setOnClickListener(this);
        // The container is forced visible; a stored JSON list such as ["ali","wx"] decides which
        // options appear and in what order, and its first recognised entry is selected.
        linearLayout = (LinearLayout) findViewById(R.id.pay_options);
        linearLayout.setVisibility(View.VISIBLE);
        String payPlatString = (String) ToastUtils.getPref("", "k_pay_plat");
        if (TextUtils.isEmpty(payPlatString)) {
            addDefaultPayOptions(linearLayout);
        } else {
            try {
                payPlatArray = new JSONArray(payPlatString);
                int length = payPlatArray.length();
                if (length == 0) {
                    addDefaultPayOptions(linearLayout);
                } else {
                    payViews = new ArrayList(length);
                    for (int i = 0; i < length; i++) {
                        addPayOption(linearLayout, payPlatArray.getString(i));
                    }
                    // If no entry was recognised, payViews is empty and get(0) throws; that
                    // exception, like a JSON parse failure, ends in the catch below, which adds
                    // the default pair.
                    selectPayChannel((String) ((CheckedTextView) payViews.get(0)).getTag());
                }
            } catch (Exception e) {
                addDefaultPayOptions(linearLayout);
            }
        }
        this.payButton = findViewById(R.id.pay);
        this.payButton.setOnClickListener(this);
        this.agreeCheckBox = (MaterialCheckBox) findViewById(R.id.agree_protocol);
        // The channel is cached on the shared holder, so later screens skip the package lookup
        // once it is non-null.
        channelHolder2 = ChannelHolderSource.channelHolder;
        // Resolve the distribution channel from the manifest meta-data once
        if (((String) channelHolder2.channel) == null) {
            Context context = (Context) channelHolder2.context;
            PackageManager packageManager = context == null ? null : context.getPackageManager();
            if (packageManager != null) {
                try {
                    Context holderContext = (Context) channelHolder2.context;
                    // If reading the meta-data key as a string throws, the same key is read as an
                    // int and turned into text by concatenation, so 12 becomes "12"; only
                    // NameNotFoundException is caught on that retry.
                    channelHolder2.channel = packageManager.getApplicationInfo(holderContext == null ? null : holderContext.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
                } catch (Exception e32) {
                    try {
                        Context holderContext = (Context) channelHolder2.context;
                        channelHolder2.channel = "" + packageManager.getApplicationInfo(holderContext != null ? holderContext.getPackageName() : null, PackageManager.GET_META_DATA).metaData.getInt("UMENG_CHANNEL");
                    } catch (PackageManager.NameNotFoundException e2) {
                        e2.printStackTrace();
                    }

                }
            }
        }
        // Only this one channel value shows the agreement checkbox; setMovementMethod makes the
        // links inside its formatted text respond to taps.
        if ("yyb".equals(((String) channelHolder2.channel))) {
            this.agreeCheckBox.setVisibility(View.VISIBLE);
            this.agreeCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
            this.agreeCheckBox.setText(StyleUtils.linkify(getString(R.string.pay_agree_protocol, new Object[]{getString(com.qq.e.R.string.app_name)}), -16732162, new LinkStyleSpan(0)));
        }
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (!z) {
            // When the field loses focus, the label becomes INVISIBLE for a valid phone and
            // VISIBLE otherwise; INVISIBLE keeps the label's space, so the layout stays put.
            phoneError.setVisibility(ToastUtils.isValidPhone(phoneInput.getText()) ? View.INVISIBLE : View.VISIBLE);
        }

    }

}
