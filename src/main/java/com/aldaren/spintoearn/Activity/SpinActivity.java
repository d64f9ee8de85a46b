/*
 * Runs the daily spin wheel. Each resume re-inflates the layout, rebinds the views, including the
 * static spin_marker that CongratulationActivity re-enables, and reloads the spin count and coin
 * balance from PreferenceClass. A tap on the marker, when a network exists and spins remain, picks
 * a random segment, sets its prize and animates the wheel. When the animation ends the stored
 * count drops by one; a nonzero prize is added to the stored balance and an interstitial leads to
 * CongratulationActivity, while a zero prize shows a toast and re-enables the marker.
 */
package com.aldaren.spintoearn.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.aldaren.spintoearn.R;
import com.aldaren.spintoearn.Util.PreferenceClass;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.Random;

public class SpinActivity extends AppCompatActivity {

    /**
     * Copy of the stored spin count for the label; the stored value is read again before each
     * decrement.
     */
    int spinCount=0;
    private TextView txtSpinCount;
    public static ImageView spin_marker;
    public  ImageView spinn;
    private TextView txt_main_coins;

    /**
     * Prize for the current spin, set in the click handler just after the animation starts and
     * read when it ends; 0 means no prize.
     */
    public int spin_coins=0;
    Dialog goCompleteDialog;
    /**
     * Holds "isSpin" while the wheel turns; cleared when the animation ends and on every resume.
     */
    String isSpin="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The layout is set in onResume rather than onCreate, so every return to this screen
        // builds fresh views and rebinds the fields, including the static marker.
        setContentView(R.layout.activity_spin);
        isSpin = "";
        spinn =  findViewById(R.id.spinn);
        spin_marker =  findViewById(R.id.spin_marker);
        txt_main_coins=findViewById(R.id.txtCoin);
        txtSpinCount=findViewById(R.id.txtSpinCount);

        // Built on each resume, replacing the previous dialog.
        initWantToCompleteDialog();





        spinCount=PreferenceClass.getSpinCount();
            txtSpinCount.setText("Spin - "+spinCount);

        txt_main_coins.setText(PreferenceClass.getMainCoin());

        spin_marker.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {



                if (isNetworkAvailable()) {
                    // Only a stored count of exactly zero opens the completed dialog; any other
                    // count lets the spin go ahead.
                    if(String.valueOf(PreferenceClass.getSpinCount()).equals("0")){
                        if(goCompleteDialog!=null){
                            goCompleteDialog.show();
                        }else {
                            Toast.makeText(SpinActivity.this,"Today's spin completed,try tomorrow",Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        isSpin = "isSpin";
                        // Disabled for the whole animation so a second tap cannot start another
                        // spin; it is re-enabled on a zero prize, or by CongratulationActivity
                        // after a win.
                        spin_marker.setEnabled(false);

                        Random r = new Random();
                        // Gives 4–8 extra full turns. The duration is 2000 ms per turn, so
                        // turns=6 gives 12 s.
                        int turns = new Random().nextInt(5) + 4;
                        // Twelve segments of 30 degrees each, indices 0 to 11.
                        int segment = r.nextInt(12);

                        // Final angle = segment*30 + 15 (the segment centre) + full turns.
                        // Example: segment=4, turns=5 gives 120+15+1800 = 1935°. The pivot is
                        // the wheel's own centre.
                        final RotateAnimation rotateAnimation = new RotateAnimation(0.0f, (segment * 30) + 15 + (turns * 360), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        // Keeps the wheel at its final angle after the animation instead of
                        // snapping back to 0.
                        rotateAnimation.setFillAfter(true);
                        rotateAnimation.setDuration(turns * 2000);
                        rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                        spinn.startAnimation(rotateAnimation);
                        // Attaching the listener just after startAnimation still works, because
                        // the animation only begins on a later drawn frame.
                        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                            public void onAnimationRepeat(Animation animation) {
                            }

                            public void onAnimationStart(Animation animation) {
                            }

                            public void onAnimationEnd(Animation animation) {
                                // Re-reads the stored count rather than using the field, then
                                // decrements and writes it back; for example, a stored 5 becomes 4
                                // and the label reads "Spin - 4".
                                spinCount= PreferenceClass.getSpinCount();
                                spinCount--;
                                isSpin = "";
                                PreferenceClass.setSpinCount(spinCount);
                                txtSpinCount.setText("Spin - "+spinCount);
                                if (spin_coins == 0) {
                                    spin_marker.setEnabled(true);
                                    Toast.makeText(SpinActivity.this, "Better luck next time.", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Parses the stored balance and adds the prize, e.g. "120"
                                    // plus segment 4's 70 gives 190; a stored value that is not an
                                    // integer would throw NumberFormatException here.
                                    int coins = Integer.valueOf(PreferenceClass.getMainCoin()) + spin_coins;
                                    PreferenceClass.setMainCoin(String.valueOf(coins));
                                    txt_main_coins.setText(coins + "");
                                    // The marker stays disabled on this path; the ad callback
                                    // opens CongratulationActivity, which re-enables it.
                                    FullAd(SpinActivity.this);

                                }
                            }
                        });
                        // Prize table by segment: segment 0 gives nothing, the others 10 to 80
                        // coins. It is assigned synchronously right after the animation starts, so
                        // it is already set when onAnimationEnd runs.
                        if (segment == 0) {
                            spin_coins=0;
                        } else if (segment == 1) {
                            spin_coins=40;
                        } else if (segment == 2) {
                            spin_coins=10;
                        } else if (segment == 3) {
                            spin_coins=20;
                        } else if (segment == 4) {
                            spin_coins=70;
                        } else if (segment == 5) {
                            spin_coins=80;
                        } else if (segment == 6) {
                            spin_coins=30;
                        } else if (segment == 7) {
                            spin_coins=20;
                        } else if (segment == 8) {
                            spin_coins=60;
                        } else if (segment == 9) {
                            spin_coins=10;
                        } else if (segment == 10) {
                            spin_coins=30;
                        } else if (segment == 11) {
                            spin_coins=50;
                        }

                    }
                }else {
                    Toast.makeText(SpinActivity.this, "you are not connected!", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    public boolean isNetworkAvailable() {
        // Treats the device as online whenever any active network is reported; actual reachability
        // is not tested.
        return ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }
    void initWantToCompleteDialog() {
        goCompleteDialog = new Dialog(SpinActivity.this);
        goCompleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        goCompleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        goCompleteDialog.setContentView(R.layout.dialog_complete_task);
        // Not cancelable, so only the Yes button dismisses it.
        goCompleteDialog.setCancelable(false);

        Button btn_yes = goCompleteDialog.findViewById(R.id.bt_yes);

        // Captured in a final local so the listener dismisses this exact dialog even after a later
        // resume reassigns the field.
        final Dialog dialog = goCompleteDialog;
        btn_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
    }

    void FullAd(Activity activity){
        StartAppFullSpin(SpinActivity.this);


        }


    /**
     * Navigates to the congratulation screen, passing the prize as a string extra.
     */
    private void goCongratulation(){
        Intent intent=new Intent(SpinActivity.this, CongratulationActivity.class );
        // The prize travels as text; CongratulationActivity only displays it.
        intent.putExtra("spin_coin",spin_coins+"");
        startActivity(intent);
    }


    public void StartAppFullSpin(Activity activity) {
        StartAppAd startAppAd=new StartAppAd(activity);
        startAppAd.showAd(new AdDisplayListener() {
            public void adClicked(Ad ad) {
            }

            public void adDisplayed(Ad ad) {
            }

            public void adHidden(Ad ad) {
                // Both callbacks navigate, so the congratulation screen opens even when no ad is
                // shown.
                goCongratulation();
            }

            public void adNotDisplayed(Ad ad) {
                goCongratulation();
            }
        });
    }


    @Override
    public void onBackPressed() {
        StartAppFullBack(SpinActivity.this);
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
                SpinActivity.this.finish();
            }

            public void adNotDisplayed(Ad ad) {
                SpinActivity.this.finish();
            }
        });
    }
}
