// Stand-in for the ConsentSDK library class of the same name: asks for consent to personalised
// ads in a plain Yes/No dialog and works out EEA membership from the device's country.
package com.ayoubfletcher.consentsdk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;

import java.util.Locale;
import java.util.Set;

public class ConsentSDK {
    /** ISO 3166 codes of the EEA: the 27 EU members plus Iceland, Liechtenstein and Norway. */
    private static final Set<String> EEA = Set.of("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE",
            "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO",
            "SK", "SI", "ES", "SE", "IS", "LI", "NO");

    private final Builder builder;

    private ConsentSDK(Builder builder) {
        this.builder = builder;
    }

    public abstract static class ConsentCallback {
        public abstract void onResult(boolean isConsentGiven);
    }

    /** Country from the SIM, else the network, else the default locale, checked against the EEA. */
    public static boolean isUserLocationWithinEea(@NonNull Context context) {
        String country = null;
        TelephonyManager tm = context.getSystemService(TelephonyManager.class);
        if (tm != null) {
            country = tm.getSimCountryIso();
            if (country == null || country.isEmpty()) country = tm.getNetworkCountryIso();
        }
        if (country == null || country.isEmpty()) country = Locale.getDefault().getCountry();
        return EEA.contains(country.toUpperCase(Locale.ROOT));
    }

    @NonNull
    public static AdRequest getAdRequest(@NonNull Context context) {
        return new AdRequest.Builder().build();
    }

    /** Builds the dialog, stores it in Builder.dialog and shows it; a button reports the answer. */
    public void checkConsent(@NonNull ConsentCallback callback) {
        Context context = builder.context;
        SpannableStringBuilder text = new SpannableStringBuilder(
                "We would like to show you personalised ads based on your data. Do you agree?\n\n");
        String link = "Privacy policy";
        text.append(link);
        if (builder.privacyPolicyUrl != null) {
            text.setSpan(new URLSpan(builder.privacyPolicyUrl), text.length() - link.length(),
                    text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView message = new TextView(context);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        message.setPadding(pad, pad, pad, 0);
        message.setText(text);
        message.setMovementMethod(LinkMovementMethod.getInstance());

        Builder.dialog = new AlertDialog.Builder(context)
                .setView(message)
                .setCancelable(false)
                .setPositiveButton("Yes", (d, w) -> callback.onResult(true))
                .setNegativeButton("No", (d, w) -> callback.onResult(false))
                .create();
        Builder.dialog.show();
    }

    public static class Builder {
        /** The last consent dialog built by checkConsent; the caller dismisses it. */
        public static Dialog dialog;

        private final Context context;
        private String logTag = "ConsentSDK";
        private String privacyPolicyUrl;
        private String publisherId;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        @NonNull
        public Builder addCustomLogTag(@NonNull String tag) {
            this.logTag = tag;
            return this;
        }

        @NonNull
        public Builder addPrivacyPolicy(@NonNull String url) {
            this.privacyPolicyUrl = url;
            return this;
        }

        @NonNull
        public Builder addPublisherId(@NonNull String publisherId) {
            this.publisherId = publisherId;
            return this;
        }

        @NonNull
        public ConsentSDK build() {
            Log.d(logTag, "Consent set up for publisher " + publisherId);
            return new ConsentSDK(this);
        }
    }
}
