/*
 * Shows each string in listdata as a rupee amount row in a RecyclerView. Tapping a row first shows
 * a StartApp interstitial. Only after that ad is hidden or fails to display does the tap open
 * WithDrawActivity, passing the row's string as the "rupee" extra, which that screen turns into a
 * coin cost.
 */
package com.aldaren.spintoearn.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.spintoearn.Activity.WithDrawActivity;
import com.aldaren.spintoearn.R;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class RedeemAdapter extends RecyclerView.Adapter<RedeemAdapter.ViewHolder> {

    /**
     * Amounts kept as strings; each one must parse as an integer, because WithDrawActivity
     * multiplies it by 1000.
     */
    private String[] listdata;
    /**
     * Used both to create the interstitial and to start the redeem screen.
     */
    Activity activity;

    public RedeemAdapter(Activity activity, String[] listdata) {
        this.activity = activity;
        this.listdata = listdata;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.cell_redeem, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.txtRedeem.setText("₹ "+listdata[position]);

        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is carried through the ad callbacks and used
                // only when the ad closes.
                FullAd(activity,position);
            }
        });

    }


    @Override
    public int getItemCount() {
        return listdata.length;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtRedeem;
        public RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            this.txtRedeem = itemView.findViewById(R.id.txtRedeem);
            this.relativeLayout = itemView.findViewById(R.id.relativeLayout);
        }
    }


    void FullAd(Activity activity,int position) {

        StartAppFullRedeem(activity,position);

    }

    /**
     * Called only from the ad listener callbacks; it opens the redeem screen for the tapped
     * amount.
     */
    private void goRedeem(int position) {
        Intent intent = new Intent(activity,WithDrawActivity.class);
        intent.putExtra("rupee",listdata[position]);
        activity.startActivity(intent);
    }



    public void StartAppFullRedeem(Activity activity,int position) {
        StartAppAd startAppAd = new StartAppAd(activity);
        // adHidden and adNotDisplayed both navigate, so the redeem screen opens whether or not an
        // ad appears; display and click events do nothing.
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                goRedeem(position);
            }

            @Override
            public void adDisplayed(Ad ad) {

            }

            @Override
            public void adClicked(Ad ad) {

            }

            @Override
            public void adNotDisplayed(Ad ad) {
                goRedeem(position);

            }
        });
    }

}
