/*
 * Shows the user's profile summary and a set of links, and loads one banner ad. Name, age and
 * gender come from SessionApp, with display-only defaults when they are empty. Two cards are shown
 * or hidden by MyAppNew flags. The click handlers hand off to other apps or screens: a Facebook
 * share, a store page, web policy pages, an email chooser, and the permission and in-app purchase
 * activities. All the work happens once in onCreateView, so the views reflect the stored values as
 * they were when the view was created.
 */
package com.renrevan.freecall.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.renrevan.freecall.MyAppNew;
import com.renrevan.freecall.R;
import com.renrevan.freecall.activitys.InAppActivity;
import com.renrevan.freecall.activitys.PermissionActivity;
import com.renrevan.freecall.data.SessionApp;

public class SettingsFragment extends Fragment {

    private View v;
    private CardView rateUs;
    private CardView facebook;
    private FrameLayout expressContainer;
    private ImageView avatar, gender;
    private TextView age, name, share;
    Animation blink_anim;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.fragment_settings, container, false);
        avatar = v.findViewById(R.id.avatar);
        gender = v.findViewById(R.id.gender);
        name = v.findViewById(R.id.name);
        age = v.findViewById(R.id.age);
        share = v.findViewById(R.id.share);
        rateUs = v.findViewById(R.id.abcd);
        facebook = v.findViewById(R.id.facebook);

        // The share label blinks from creation on, and nothing stops the animation while the view
        // exists.
        blink_anim = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);
        share.startAnimation(blink_anim);


        // The "NoName" and "20" defaults are only displayed and are never written back to
        // SessionApp.
        if (SessionApp.getDatabaseInstance().getKeyNames().equals(""))
            name.setText("NoName");
        else
            name.setText(SessionApp.getDatabaseInstance().getKeyNames());

        if (SessionApp.getDatabaseInstance().getKeyAge().equals(""))
            age.setText("20");
        else
            age.setText(SessionApp.getDatabaseInstance().getKeyAge());

        // Only the exact value "male" gets the male icons. Any other value, including an empty
        // one, shows the female pair.
        if (SessionApp.getDatabaseInstance().getKeyGender().equals("male")) {
            avatar.setImageResource(R.drawable.ic_boy_s);
            gender.setImageResource(R.drawable.icon_malee);
        } else {
            avatar.setImageResource(R.drawable.ic_girl_s);
            gender.setImageResource(R.drawable.female_ics);
        }

        // Each card is visible only when its flag equals "co". Any other value removes it from the
        // layout with GONE.
        if (MyAppNew.getInstance().MORE.equals("co"))
            facebook.setVisibility(View.VISIBLE);
        else
            facebook.setVisibility(View.GONE);

        if (MyAppNew.getInstance().ADS.equals("co"))
            rateUs.setVisibility(View.VISIBLE);
        else
            rateUs.setVisibility(View.GONE);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // Setting the package restricts the share to the Facebook app. When that app is
                // missing, startActivity throws ActivityNotFoundException and a toast is shown
                // instead. The shared text is a store link built from this app's own package name.
                shareIntent.setPackage("com.facebook.katana");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + MyAppNew.getInstance().getPackageName());
                try {
                    startActivity(shareIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(requireActivity(), "Facebook not installed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        rateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The store page id comes from MyAppNew's URL field, not from this app's
                    // package name. A failure such as no app handling the market scheme is only
                    // printed.
                    intent.setData(Uri.parse("market://details?id=" + MyAppNew.getInstance().URL));
                    startActivity(intent);
                } catch (Exception p) {
                    p.printStackTrace();
                }

            }
        });

        // The three policy links share one pattern: any exception from startActivity is printed,
        // and the click then does nothing.
        v.findViewById(R.id.policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://site.example/app/privacy-policy.html"));
                    startActivity(intent);
                } catch (Exception p) {
                    p.printStackTrace();
                }
            }
        });

        v.findViewById(R.id.terms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://site.example/app/terms-of-services.html"));
                    startActivity(intent);
                } catch (Exception p) {
                    p.printStackTrace();
                }

            }
        });

        v.findViewById(R.id.permission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyAppNew.getInstance(),
                        PermissionActivity.class));
            }
        });

        v.findViewById(R.id.child).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://site.example/app/child-safety-policy.html"));
                    startActivity(intent);
                } catch (Exception p) {
                    p.printStackTrace();
                }

            }
        });

        v.findViewById(R.id.feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // EXTRA_EMAIL must be a String array. The chooser lets the user pick a mail
                    // app and keeps the call from failing when no default app is set.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    String[] toEmail = {"support@site.example"};
                    intent.putExtra(Intent.EXTRA_EMAIL, toEmail);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "subject");
                    intent.putExtra(Intent.EXTRA_TEXT, "X Sexy Girls Live Video Chat");
                    startActivity(Intent.createChooser(intent, "Feedback"));
                } catch (Exception r) {
                    r.printStackTrace();
                }
            }
        });

        v.findViewById(R.id.pre).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyAppNew.getInstance(),
                        InAppActivity.class);
                // InAppActivity receives the extra "check" with the same value, which tells it the
                // screen was opened from here.
                intent.putExtra("check", "check");
                startActivity(intent);
            }
        });

        expressContainer = v.findViewById(R.id.express_container);
        PAGBannerSize bannerSize = PAGBannerSize.BANNER_W_300_H_250;
        PAGBannerRequest request = new PAGBannerRequest(bannerSize);
        // The container is cleared before loading, so a recreated view never stacks two banners.
        expressContainer.removeAllViews();
        // The banner view is added only when the load succeeds. On error the callback does
        // nothing, and the container stays empty.
        PAGBannerAd.loadAd("YOUR_PANGLE_BANNER_ID",request, new PAGBannerAdLoadListener() {
            @Override
            public void onAdLoaded(PAGBannerAd pagBannerAd) {
                if (pagBannerAd != null) {
                    expressContainer.addView(pagBannerAd.getBannerView());
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
        return v;
    }
}
