/*
 * Main menu: shows the stored coin balance and a banner ad, and routes each button to its target.
 * Spin and Redeem first show a StartApp interstitial and open SpinActivity or RedeemListActivity
 * only once that ad is hidden or fails to show; both callbacks lead to the same step. Privacy,
 * More, Share and Rate hand a link or text to other apps through implicit intents. Back also shows
 * an interstitial and then ends the whole task.
 */
package com.aldaren.spintoearn.Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.aldaren.spintoearn.R;
import com.aldaren.spintoearn.Util.Ads_Utils;
import com.aldaren.spintoearn.Util.CheckDate;
import com.aldaren.spintoearn.Util.PreferenceClass;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class HomeActivity extends AppCompatActivity {

    Button btnSpin,btnRedeem,btnPolicy,btnShare,btnRate,btnMore;

    TextView txtMainCoin;
    /**
     * Static so other classes can reach the instance made in onCreate; it is replaced each time
     * this activity is created.
     */
    public static CheckDate checkDate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        checkDate=new CheckDate(HomeActivity.this);
        checkDate.CheckDate();

        txtMainCoin=findViewById(R.id.txtCoin);

        btnSpin=findViewById(R.id.btnSpin);
        btnRedeem=findViewById(R.id.btnRedeem);
        btnPolicy=findViewById(R.id.btnPrivacy);
        btnShare=findViewById(R.id.btnShare);
        btnRate=findViewById(R.id.btnRate);
        btnMore=findViewById(R.id.btnMore);
        LinearLayout layout=findViewById(R.id.banner_container);

        Ads_Utils.startAppBanner(HomeActivity.this,layout);

        btnSpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FullAdSpin(HomeActivity.this);
            }
        });

        btnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FullAdRedeem(HomeActivity.this);
            }
        });

        btnPolicy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Any failure to launch a viewer is caught and only logged, so the tap does
                // nothing visible.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://policy.example/privacy"));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                getPackageName();
                try {
                    // The link comes from stored preferences; if no app can handle it, the
                    // ActivityNotFoundException is swallowed and the tap does nothing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PreferenceClass.getApp_url())));
                } catch (ActivityNotFoundException anfe) {
                }
        }
        });


        btnShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {


                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                sendIntent.setType("text/plain");
                sendIntent.putExtra(
                        Intent.EXTRA_SUBJECT, ""+getString(R.string.app_name));
                // The shared text carries the store listing link built from this app's own package
                // name, so it follows the installed application id.
                sendIntent.putExtra(Intent.EXTRA_TEXT,"\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id="
                        + getPackageName() + "\n\n");
                // Try to invoke the intent.
                startActivity(Intent.createChooser(sendIntent, "choose one"));



            }
        });

        btnRate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Builds the listing link from the running package name, the same way Share does.
                String packageName = getPackageName();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://play.google.com/store/apps/details?id="
                                + packageName)));
            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
        // An empty stored balance is normalised to "0" and written back, so later code that parses
        // it as an integer, such as SpinActivity's prize addition, gets a number. Doing this in
        // onResume rather than onCreate keeps the label current after returning from the spin or
        // redeem screens.
        if(PreferenceClass.getMainCoin().equals("")){
            txtMainCoin.setText("0");
            PreferenceClass.setMainCoin("0");
        } else {
            txtMainCoin.setText(PreferenceClass.getMainCoin());
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the activity directly; the ad callback does.
        StartAppFullBack(HomeActivity.this);
    }

    /**
     * Forwards to the StartApp interstitial; the activity argument is ignored.
     */
    void FullAdSpin(Activity activity){

       StartAppFullSpin(HomeActivity.this);

    }

    /**
     * Like FullAdSpin, ignores its argument and passes this activity.
     */
    void FullAdRedeem(Activity activity){

        StartAppFullRedeem(HomeActivity.this);

    }

    void goSpin(){
        // Stacks SpinActivity above this menu; its own back path finishes it and returns here.
        startActivity(new Intent(HomeActivity.this, SpinActivity.class));

    }
    void goRedeem(){
        startActivity(new Intent(HomeActivity.this, RedeemListActivity.class));

    }

    public void StartAppFullBack(Activity activity) {
        StartAppAd startAppAd=new StartAppAd(activity);
        startAppAd.showAd(new AdDisplayListener() {
            public void adClicked(Ad ad) {
            }

            public void adDisplayed(Ad ad) {
            }

            public void adHidden(Ad ad) {
                // finishAffinity closes this activity and every activity below it in the task with
                // the same affinity, so leaving the menu exits the app's stack instead of
                // returning to an earlier screen.
                HomeActivity.this.finishAffinity();
            }

            public void adNotDisplayed(Ad ad) {
                HomeActivity.this.finishAffinity();
            }
        });
    }

    public void StartAppFullSpin(Activity activity) {
        StartAppAd startAppAd=new StartAppAd(activity);
        startAppAd.showAd(new AdDisplayListener() {
            public void adClicked(Ad ad) {
            }

            public void adDisplayed(Ad ad) {
            }

            public void adHidden(Ad ad) {
                // Both the hidden and the not-displayed callbacks navigate, so an ad that fails to
                // load never blocks the way to the spin screen.
                goSpin();
            }

            public void adNotDisplayed(Ad ad) {
                goSpin();
            }
        });
    }

    public void StartAppFullRedeem(Activity activity) {
        StartAppAd startAppAd=new StartAppAd(activity);
        startAppAd.showAd(new AdDisplayListener() {
            public void adClicked(Ad ad) {
            }

            public void adDisplayed(Ad ad) {
            }

            public void adHidden(Ad ad) {
                goRedeem();
            }

            public void adNotDisplayed(Ad ad) {
                goRedeem();
            }
        });
    }
}
