/*
 * Lets the user spend stored coins on a redemption chosen in the list screen, where the "rupee"
 * extra times 1000 sets the coin cost shown on the button. A click checks that name and number are
 * non-empty and that the balance read from PreferenceClass covers the cost. It then pushes a new
 * Firebase record under "SpinToEarn_aldaren" and writes the reduced balance back to preferences. A
 * back press shows a StartApp interstitial and finishes the screen once the ad is hidden or fails
 * to show.
 */
package com.aldaren.spintoearn.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.aldaren.spintoearn.R;
import com.aldaren.spintoearn.Util.Ads_Utils;
import com.aldaren.spintoearn.Util.PreferenceClass;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.text.DateFormat;
import java.util.Date;

public class WithDrawActivity extends AppCompatActivity {
    Button btnRedeem;
    EditText edtMobileNumber, edtName;
    String strRupee;
    /**
     * Coin cost of this redemption, fixed in onCreate from the rupee extra and never changed by
     * clicks.
     */
    private int intCoin ;
    /**
     * Balance parsed from the stored MainCoin string, re-read on each click so it follows changes
     * made since onCreate.
     */
    private Integer intMainCoin;
    TextView txtMainTitle, txtMainCoin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw);

        btnRedeem = findViewById(R.id.btnRedeem);
        edtMobileNumber = findViewById(R.id.edtMobileNumber);
        edtName = findViewById(R.id.edtName);
        txtMainTitle = findViewById(R.id.txtTitle);
        txtMainCoin = findViewById(R.id.txtCoin);

        LinearLayout linearLayout = findViewById(R.id.banner_container);
        Ads_Utils.startAppBanner(this,linearLayout);

        txtMainTitle.setText("Redeem");
        txtMainCoin.setText(PreferenceClass.getMainCoin());
        strRupee = getIntent().getStringExtra("rupee");

        intMainCoin = Integer.valueOf(PreferenceClass.getMainCoin());
        // Each rupee costs 1000 coins, so an extra of "10" gives a cost of 10000.
        intCoin = Integer.valueOf(strRupee)*1000;
        btnRedeem.setText("Redeem - "+intCoin);

        btnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strMobileNumber = edtMobileNumber.getText().toString();
                String name = edtName.getText().toString();
                // Re-read here rather than reusing the onCreate value, so a second redeem on the
                // same screen sees the balance left by the first.
                intMainCoin = Integer.valueOf(PreferenceClass.getMainCoin());
                String date = DateFormat.getDateTimeInstance().format(new Date());

                // Only an empty string is rejected; whitespace or a number in any format passes.
                if (name.equals("")){
                    Toast.makeText(WithDrawActivity.this, "Please enter valid name", Toast.LENGTH_SHORT).show();
                }
                else if (strMobileNumber.equals("")){
                    Toast.makeText(WithDrawActivity.this, "Please enter valid mobile number", Toast.LENGTH_SHORT).show();

                }
                else {

                    // A cost equal to the balance is allowed and leaves a balance of zero.
                    if (intCoin <= intMainCoin) {

                        // push() creates a child with a unique generated key, so each redemption
                        // becomes its own record instead of overwriting an earlier one.
                        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("SpinToEarn_aldaren").push();
                        databaseReference.getKey();
                        databaseReference.child("Number").setValue(strMobileNumber);
                        // The coin amount is stored as a string, like the other three fields.
                        databaseReference.child("Coin").setValue(String.valueOf(intCoin));
                        databaseReference.child("Name").setValue(name);
                        databaseReference.child("Date").setValue(date);
                        // Example: a balance of 25000 and a cost of 10000 leave 15000, which is
                        // shown in the header and saved as the new MainCoin.
                        int MainCo = intMainCoin - intCoin;
                        txtMainCoin.setText("" + MainCo);
                        PreferenceClass.setMainCoin(String.valueOf(MainCo));
                        // The inputs are cleared, so another redeem requires entering the details
                        // again.
                        edtName.setText("");
                        edtMobileNumber.setText("");
                        Toast.makeText(WithDrawActivity.this, "we pay you after some time. \n continue use app", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(WithDrawActivity.this, "Please Complete " + intCoin + " Coins", Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the screen closes only through finish() in the ad
        // listener.
        StartAppFullBack(WithDrawActivity.this);
    }

    public void StartAppFullBack(Activity activity) {
        StartAppAd startAppAd = new StartAppAd(activity);
        // Both adHidden and adNotDisplayed call finish(), so the user leaves whether or not the ad
        // appears.
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                finish();
            }

            @Override
            public void adDisplayed(Ad ad) {

            }

            @Override
            public void adClicked(Ad ad) {

            }

            @Override
            public void adNotDisplayed(Ad ad) {
                finish();

            }
        });
    }
}
