/*
 * Base class for the app's screens. It provides a shared title bar (back button, right button,
 * title), a centred toast with an image, a check for Wi-Fi or mobile connectivity, and a progress
 * dialog. initViews looks the bar's views up by id in the current layout, so subclasses call
 * setContentView before it. context and app are set in onCreate, so they exist only once
 * super.onCreate has run.
 */
package com.calnevel.james.exambank.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class BaseActivity extends Activity {

    protected Context context;
    protected App app;
    protected TextView titleView;
    protected Button backButton;
    protected Button rightButton;
    protected ProgressDialog progressDialog = null;


    /**
     * If the current layout lacks these ids the lookups return null, and the first use of the
     * field then throws NullPointerException, so every layout must include the shared title bar.
     */
    protected final void initViews() {
        backButton = (Button)findViewById(R.id.backButton);
        rightButton = (Button)findViewById(R.id.rightButton);
        titleView = (TextView)findViewById(R.id.titleView);
    }

    protected final void showToast(String message) {

        Toast toast = Toast.makeText(getApplicationContext(),
                message, Toast.LENGTH_SHORT);

        toast.setGravity(Gravity.CENTER, 0, 0);

        // The toast's default view is cast to LinearLayout. The image is inserted at index 0 so it
        // sits before the message text.
        LinearLayout layout = (LinearLayout) toast.getView();
        ImageView img = new ImageView(getApplicationContext());
        img.setImageResource(R.drawable.success);
        layout.addView(img, 0);

        // 显示了!! 哈哈~~
        toast.show();
    }

    /**
     * Returns true when Wi-Fi or mobile data is connected or still connecting. A device without
     * one of these network types gets a null state for it, which matches neither constant, so with
     * both missing the result is false.
     */
    protected final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // 设备可能没有对应的网络类型，此时返回null
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(
                ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null; // 获取wifi连接状态

        NetworkInfo gprsInfo = connectivityManager.getNetworkInfo(
                ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State gprs = gprsInfo != null ? gprsInfo.getState() : null; // 获取gprs连接状态

        if (wifi == NetworkInfo.State.CONNECTED

                || wifi == NetworkInfo.State.CONNECTING) { // 判读wifi是否开启

            return true;

        } else if (gprs == NetworkInfo.State.CONNECTED

                || gprs == NetworkInfo.State.CONNECTING) { // 判读gprs是否开启

            return true;

        }
        return false;
    }

    protected final void showProgress() {
        // The dialog is indeterminate. Its reference is stored so that dismissProgress can close
        // it, and a second call replaces the stored reference.
        this.progressDialog = ProgressDialog.show(this, "", "正在加载，请稍后  . . . ", true);
    }

    protected final void dismissProgress() {
        // This guards screens that never called showProgress. The field is not cleared after
        // dismissal.
        if(this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // context and app are set here, so subclasses can use them only after super.onCreate
        // returns.
        context = this;
        app = (App) this.getApplication();
    }


}
