package com.draritra.thodu.Utility;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.draritra.thodu.R;

public class Utility {
    private static final int STORAGE_PERMISSION_REQUEST = 123;
    ProgressDialog progressDialog;

    public void ShowProgressDialog(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void HideProgressDialog() {
        if (isShowing()) {
            progressDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    public void showErrorAlert(Context context, String msg) {
        new AlertDialog.Builder(context, R.style.MyAlertDialogStyle)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("OK", null)
                .show();
    }

    public static boolean isInternetConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // The passbook photos are kept in the public Downloads folder, which needs this permission below Android 10.
    public static boolean checkPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST);
            return false;
        }
        return true;
    }

    public static class CustomPasswordTransformationMethod extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new MaskedCharSequence(source);
        }

        // Shows only the last four characters, so the volunteer can tell the number without reading it whole.
        private static class MaskedCharSequence implements CharSequence {
            private final CharSequence source;

            MaskedCharSequence(CharSequence source) {
                this.source = source;
            }

            @Override
            public char charAt(int index) {
                return index < source.length() - 4 ? 'X' : source.charAt(index);
            }

            @Override
            public int length() {
                return source.length();
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                StringBuilder builder = new StringBuilder();
                for (int i = start; i < end; i++) {
                    builder.append(charAt(i));
                }
                return builder.toString();
            }

            @Override
            public String toString() {
                return subSequence(0, length()).toString();
            }
        }
    }
}
