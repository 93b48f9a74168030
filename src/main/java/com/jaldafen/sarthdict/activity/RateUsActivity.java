/*
 * Shows the rate-us screen. onCreate applies fonts to the layout, shows the app version from
 * Utils, and wires the button to Utils.openAppStore. It then sets up the toolbar and loads an ad
 * banner.
 */
package com.jaldafen.sarthdict.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldafen.sarthdict.R;
import com.jaldafen.sarthdict.helper.FontsUtil;
import com.jaldafen.sarthdict.helper.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class RateUsActivity extends BaseActivity {
    LinearLayout ll_main;
    AppCompatButton btnRateUS;

    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_us);
        ll_main = findViewById(R.id.ll_main);
        tvVersion = findViewById(R.id.tvVersion);
        // The whole ll_main layout is passed here with shruti.ttf, while setToolbar passes only
        // the title TextView with shrutib.ttf.
        FontsUtil.overrideFontsPopins(mContext, ll_main, "shruti.ttf");
        System.out.println("RateUsActivity.onCreate : " +Utils.getAppVersion());
        tvVersion.setText("Version - "+ Utils.getAppVersion());
        btnRateUS = findViewById(R.id.btnRateus);
        btnRateUS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RateUsActivity.this is needed because a plain this here would be the anonymous
                // listener, not the activity.
                Utils.openAppStore(RateUsActivity.this);
            }
        });
        setToolbar();
        loadAdd();
    }

    private void loadAdd() {
        // A fresh default AdRequest is built on each call, and the banner view comes from
        // activity_rate_us.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_rateUs);
        TextView tvTitle = findViewById(R.id.toolbar_title);
        tvTitle.setText("Rate Us");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setContentInsetStartWithNavigation(0);
        FontsUtil.overrideFontsPopins(mContext, tvTitle, "shrutib.ttf");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back arrow behaves like the system Back button.
                onBackPressed();
            }
        });
    }
}
