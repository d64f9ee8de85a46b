/*
 * Lists redeem options from the redeem string-array resource in a vertical RecyclerView through
 * RedeemAdapter, beneath a "Redeem" title, the current coin balance and a banner ad. The back key
 * first shows a StartApp interstitial and closes the screen when that ad is hidden or fails to
 * display.
 */
package com.aldaren.spintoearn.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.spintoearn.Adapter.RedeemAdapter;
import com.aldaren.spintoearn.R;
import com.aldaren.spintoearn.Util.Ads_Utils;
import com.aldaren.spintoearn.Util.PreferenceClass;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class RedeemListActivity extends AppCompatActivity {

    /**
     * Loaded once in onCreate; the adapter receives this same array.
     */
    String[] arrRedeem;
    RecyclerView recyclerView_redeem_list;
    TextView txtMainCoin;
    TextView txtMainTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_list);

        txtMainTitle=findViewById(R.id.txtTitle);

        txtMainCoin = findViewById(R.id.txtCoin);


        recyclerView_redeem_list = findViewById(R.id.recyclerView_redeem_list);


        txtMainTitle.setText("Redeem");

        arrRedeem =getResources().getStringArray(R.array.redeem);

        LinearLayout layout=findViewById(R.id.banner_container);

        Ads_Utils.startAppBanner(RedeemListActivity.this,layout);

        RedeemAdapter redeemAdapter=new RedeemAdapter(RedeemListActivity.this,arrRedeem);
        // Tells the RecyclerView its own size does not depend on item content, so adapter changes
        // need not trigger a relayout of the list itself.
        recyclerView_redeem_list.setHasFixedSize(true);
        recyclerView_redeem_list.setLayoutManager(new LinearLayoutManager(RedeemListActivity.this));
        recyclerView_redeem_list.setAdapter(redeemAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read every time this screen comes to the foreground, not only at creation, so the
        // label follows the stored balance.
        txtMainCoin.setText(PreferenceClass.getMainCoin());
    }

    @Override
    public void onBackPressed() {
        StartAppFullBack(RedeemListActivity.this);
    }

    public void StartAppFullBack(Activity activity) {
        StartAppAd startAppAd=new StartAppAd(activity);
        startAppAd.showAd(new AdDisplayListener() {
            public void adClicked(Ad ad) {
            }

            public void adDisplayed(Ad ad) {
            }

            public void adHidden(Ad ad) {
                // Both callbacks finish, so back always leaves once the ad attempt ends.
                RedeemListActivity.this.finish();
            }

            public void adNotDisplayed(Ad ad) {
                RedeemListActivity.this.finish();
            }
        });
    }
}
