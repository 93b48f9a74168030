/*
 * Shows the contact screen. onCreate inflates the layout, then initView binds the seven tappable
 * views and the ad banner, and setToolbar titles the toolbar and wires its back arrow. All seven
 * views share this activity as their click listener, and onClick tells them apart by view id. A
 * tap opens a profile page, the phone dialer or an email chooser. The Facebook and Instagram
 * handlers prefer the installed app and fall back to the web page when it is absent.
 */
package com.jaldafen.sarthdict.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldafen.sarthdict.R;
import com.jaldafen.sarthdict.helper.FontsUtil;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ContactActivity extends BaseActivity implements View.OnClickListener {
    ImageView ivFacebook, ivTwitter, ivPinterest, ivInstagram, ivYouTube;
    AdView adView;
    LinearLayout llPhone, llMail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run first, because BaseActivity.onCreate sets mContext, which setToolbar passes to
        // FontsUtil.
        super.onCreate(savedInstanceState);
        // The layout has to be set before initView and setToolbar run, since both look up views in
        // it with findViewById.
        setContentView(R.layout.activity_contact__us_new);
        initView();
        setToolbar();
    }

    private void initView() {
        ivFacebook = findViewById(R.id.ivFacebook);
        ivTwitter = findViewById(R.id.ivTwitter);
        ivPinterest = findViewById(R.id.ivPinterest);
        ivInstagram = findViewById(R.id.ivInstagram);
        ivYouTube = findViewById(R.id.ivYouTube);
        adView = findViewById(R.id.adView);
        llPhone = findViewById(R.id.ll_phone);
        llMail = findViewById(R.id.ll_mail);
        // A default ad request is built and loaded as soon as the banner view is bound.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Each of the seven views gets this same listener, so adding a clickable view here also
        // needs a matching case in onClick.
        llPhone.setOnClickListener(this);
        llMail.setOnClickListener(this);
        ivYouTube.setOnClickListener(this);
        ivInstagram.setOnClickListener(this);
        ivPinterest.setOnClickListener(this);
        ivTwitter.setOnClickListener(this);
        ivFacebook.setOnClickListener(this);
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_contact);
        TextView tvTitle = findViewById(R.id.toolbar_title);
        tvTitle.setText("Contact Us");
        FontsUtil.overrideFontsPopins(mContext, tvTitle, "shrutib.ttf");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // Removes the gap between the back arrow and the title.
        toolbar.setContentInsetStartWithNavigation(0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Ids with no case here match nothing and the tap does nothing.
        switch (view.getId()) {
            case R.id.ivFacebook:
                newFacebookIntent();
                break;
            case R.id.ivPinterest:
                Intent pinterestIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.pinterest.com/exampledict/"));
                startActivity(pinterestIntent);
                break;
            case R.id.ivInstagram:
                newInstagramProfileIntent();
                break;
            case R.id.ivTwitter:
                Intent twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/exampledict"));
                startActivity(twitterIntent);
                break;
            case R.id.ivYouTube:
                Intent youTubeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/c/exampledict"));
                startActivity(youTubeIntent);

                break;
            case R.id.ll_phone:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. If no app handles it, the user sees a toast instead of a crash.
                try {
                    Intent intentPhone = new Intent(Intent.ACTION_DIAL);
                    intentPhone.setData(Uri.parse("tel:+00-00-00000000"));
                    startActivity(intentPhone);
                } catch (ActivityNotFoundException activityException) {
                    Toast.makeText(ContactActivity.this, "Call has failed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_mail:
                // SENDTO with a mailto URI limits matches to email apps, and the chooser lets the
                // user pick one on each tap.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "info@exampledict.example", null));
                startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
                break;
        }
    }

    public void newFacebookIntent() {
        String facebookUrl = "https://www.facebook.com/exampledict/";
        String facebookID = "000000000000000";
        Uri uri = Uri.parse(facebookUrl);
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            if (applicationInfo.enabled) {
                facebookUrl = "fb://page/" + facebookID;
                uri = Uri.parse(facebookUrl);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Whichever URI survived the check above is opened with a plain VIEW intent.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }


    /**
     * Pins the intent to the Instagram app package. If that app is absent, startActivity throws
     * ActivityNotFoundException and the same profile opens through its web address instead.
     */
    public void newInstagramProfileIntent() {
        Uri uri = Uri.parse("http://instagram.com/_u/exampledict");
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
        likeIng.setPackage("com.instagram.android");
        try {
            startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.instagram.com/exampledict")));
        }
    }
}
