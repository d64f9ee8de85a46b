/*
 * Shows the reward screen after a winning spin: the stored coin balance, the prize passed in the
 * "spin_coin" extra, and a banner ad. The Yes button and the back key both show a StartApp
 * interstitial. Whether that ad is hidden or fails to display, the screen re-enables
 * SpinActivity's static spin marker and then closes.
 */
package com.aldaren.spintoearn.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.aldaren.spintoearn.R;
import com.aldaren.spintoearn.Util.Ads_Utils;
import com.aldaren.spintoearn.Util.PreferenceClass;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class CongratulationActivity extends AppCompatActivity {
    TextView txtMainCoin;
    TextView txtMainTitle;
    /**
     * Prize text as sent by SpinActivity; it is only displayed, never parsed, so a missing extra
     * is concatenated as "null" in the message.
     */
    String strSpinCoin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congratulation);

        txtMainTitle = findViewById(R.id.txtTitle);
        txtMainCoin = findViewById(R.id.txtCoin);

        LinearLayout layout=findViewById(R.id.banner_container);
        Ads_Utils.startAppBanner(CongratulationActivity.this,layout);

        txtMainTitle.setText("Congratulations");
        // Read once at creation; SpinActivity writes the prize into the stored balance before
        // opening this screen, so the value shown already includes it.
        txtMainCoin.setText(""+ PreferenceClass.getMainCoin());


        strSpinCoin=getIntent().getStringExtra("spin_coin");


        TextView txt_cong=findViewById(R.id.txtCongText);
        txt_cong.setText("You got "+strSpinCoin+" coins for spin");

        Button btn_yes = findViewById(R.id.bt_yes);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Routed through onBackPressed so the button and the back key share one
                // ad-then-close path.
                onBackPressed();
            }
        });

    }
    @Override
    public void onBackPressed() {
        StartAppFull(CongratulationActivity.this);
    }

    public void StartAppFull(Activity activity) {
        StartAppAd startAppAd=new StartAppAd(activity);
        startAppAd.showAd(new AdDisplayListener() {
            public void adClicked(Ad ad) {
            }

            public void adDisplayed(Ad ad) {
            }

            // SpinActivity leaves the marker disabled after a winning spin, so it is re-enabled
            // here before this screen closes.
            public void adHidden(Ad ad) {
                SpinActivity.spin_marker.setEnabled(true);
                CongratulationActivity.this.finish();
            }

            public void adNotDisplayed(Ad ad) {
                SpinActivity.spin_marker.setEnabled(true);
                CongratulationActivity.this.finish();
            }
        });
    }


}
