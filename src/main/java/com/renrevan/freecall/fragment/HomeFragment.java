/*
 * Builds the home screen: it inflates the layout, loads a banner ad into a container, makes a
 * share button blink and send a link, and attaches click handlers to six entries that each end by
 * starting an activity. Most entries first check the stored in-app key and the app-wide DEBUG
 * string. When the key is empty and DEBUG equals "khong", an interstitial is shown through the
 * AdsPangle, AdsMintegral and AdsApplovin singletons, falling to the next one on error, and the
 * target activity opens from the close callback. The stored ads key flips between empty and "1" as
 * ads close, which changes which network goes first on a later tap. The stored stream key moves
 * from empty to "1" to "2" and decides when the DialogMore prompt appears.
 */
package com.renrevan.freecall.fragment;

import android.annotation.SuppressLint;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.renrevan.freecall.DialogMore;
import com.renrevan.freecall.MyAppNew;
import com.renrevan.freecall.R;
import com.renrevan.freecall.activitys.ChatsActivityNew;
import com.renrevan.freecall.activitys.ChooseGirlsActivityNew;
import com.renrevan.freecall.activitys.ChooseRandomActivityNew;
import com.renrevan.freecall.activitys.FindGirlsActivityNew;
import com.renrevan.freecall.activitys.LoadingActivityNew;
import com.renrevan.freecall.activitys.LoveTestActivityNew;
import com.renrevan.freecall.activitys.NameActivityNew;
import com.renrevan.freecall.ads.AdsApplovin;
import com.renrevan.freecall.ads.AdsMintegral;
import com.renrevan.freecall.ads.AdsPangle;
import com.renrevan.freecall.data.SessionApp;

/**
 * Fragment whose only override is onCreateView; every listener it registers is an anonymous class
 * holding this fragment, so startActivity and requireActivity inside the callbacks go through its
 * host activity.
 */
public class HomeFragment extends Fragment {

     /**
      * Inflated layout root, used for every findViewById below and returned as the fragment's
      * view.
      */
     private View rootView;
    /**
     * Blink animation loaded from R.anim.blink and started on the share view; unlike the other
     * fields it is package-private.
     */
    Animation blinkAnim;
    /**
     * Text view that both blinks and sends the share intent when tapped.
     */
    private TextView  share;
    /**
     * Parent for the banner view; it is emptied before the request so the banner added on load is
     * its only child.
     */
    private FrameLayout adContainer;
    /**
     * Card whose visibility comes from the MORE string; no listener is attached to it here.
     */
    private CardView facebook;


    /**
     * The lint suppression covers view lookups whose IDs lint cannot match to the inflated layout;
     * it has no effect at run time.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing the container still lets the XML root's layout params apply.
        rootView = inflater.inflate(R.layout.fragment_home2, container, false);

        adContainer = rootView.findViewById(R.id.express_container);

        share = rootView.findViewById(R.id.share);
        facebook = rootView.findViewById(R.id.facebook);
        // getActivity() supplies the context for loading the animation resource; the fragment is
        // attached while onCreateView runs.
        blinkAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);
        // startAnimation runs at once on the view; whether the blink repeats is set by the
        // R.anim.blink resource, not here.
        share.startAnimation(blinkAnim);

        // Banner size is fixed by the SDK constant for a 300 by 250 slot and is passed into the
        // request.
        PAGBannerSize bannerSize = PAGBannerSize.BANNER_W_300_H_250;
        PAGBannerRequest request = new PAGBannerRequest(bannerSize);

        // Clears any children the layout placed in the container so the banner, once loaded, is
        // its only content.
        adContainer.removeAllViews();
        // The load is asynchronous: onCreateView returns before either callback runs, so the
        // banner shows up later or not at all.
        PAGBannerAd.loadAd("YOUR_PANGLE_BANNER_PLACEMENT_ID", request, new PAGBannerAdLoadListener() {
            // Load failures are ignored, leaving the container empty; the code and message
            // arguments are not used.
            @Override
            public void onError(int i, String s) {

            }
            @Override
            public void onAdLoaded(final PAGBannerAd bannerAd) {
                // Null check before reading the view, so a null ad leaves the container empty
                // instead of throwing.
                if (bannerAd != null) {
                    // The view is added with default layout params to whatever adContainer holds
                    // when the callback runs.
                    adContainer.addView(bannerAd.getBannerView());
                }
            }
        });




        // Compares MORE against the literal "co"; any other value, including a different letter
        // case, hides the card, and GONE also frees its space in the layout.
        if (MyAppNew.getInstance().MORE.equals("co")) {
            facebook.setVisibility(View.VISIBLE);
        } else {
            facebook.setVisibility(View.GONE);
        }

        // Share tap builds a plain-text send intent aimed at a single package rather than a
        // chooser.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // setPackage limits resolution to the package com.facebook.katana, so no chooser
                // appears and the text goes straight to that app when it is installed.
                sendIntent.setPackage("com.facebook.katana");
                // Fixed store-page link, placed in EXTRA_TEXT as the whole shared text.
                String url = "https://play.google.com/store/apps/details?id=com.example.freecall";
                sendIntent.putExtra(Intent.EXTRA_TEXT, url);

                // With the package set and that app absent, startActivity throws
                // ActivityNotFoundException instead of falling back to another app; the catch
                // turns that into a short toast.
                try {
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException ex) {
                    // requireActivity() gives the host activity as the toast's context.
                    Toast.makeText(
                            requireActivity(),
                            "Facebook not installed",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // ln1 has the deepest branching: it chooses between the DialogMore prompt, an interstitial
        // chain and a direct start, and its target is NameActivityNew when getKeySaveFirst() is
        // empty, LoadingActivityNew otherwise.
        rootView.findViewById(R.id.ln1).setOnClickListener(new View.OnClickListener() {
            // The UseRequireInsteadOfGet suppression only silences lint.
            @SuppressLint("UseRequireInsteadOfGet")
            @Override
            public void onClick(View v) {
                // Ad gate, also used by ln2, ln3, ln6 and inside ln4 and ln5: interstitials run
                // only when the in-app key is empty and DEBUG equals "khong". Any stored in-app
                // key or other DEBUG value takes the else branch far below, which starts
                // activities without ads.
                if (SessionApp.getDatabaseInstance().getKeySaveInApp().equals("") && MyAppNew.getInstance().DEBUG.equals("khong")) {
                    // Inside the ad gate the prompt appears when ADS equals "co" and the stream
                    // key is still empty; once ln4 or ln5 has stored "1", or Download now has
                    // stored "2", ln1 skips the prompt and goes straight to the interstitial
                    // chain.
                    if (MyAppNew.getInstance().ADS.equals("co") && SessionApp.getDatabaseInstance().getKeySaveStream().equals("")) {
                        // ln1's onLater runs the same ad chain as the no-prompt branch below, so
                        // choosing later still shows an interstitial before the target opens.
                        DialogMore dialog_rating = new DialogMore(requireActivity(), new DialogMore.OnRating() {
                            @Override
                            public void onDownloadNow() {
                                // Removing and then setting "2" leaves the stream key at "2",
                                // which no prompt in this fragment accepts: they all require an
                                // empty key or "1".
                                SessionApp.getDatabaseInstance().removeKeyStream();
                                SessionApp.getDatabaseInstance().setKeySaveStream("2");
                                // ACTION_VIEW with a market: URI needs an installed store app;
                                // without one startActivity throws and the catch only logs the
                                // trace. Either way the download choice never opens the ln1
                                // target.
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    // The store id is MyAppNew's URL field, concatenated
                                    // unchanged.
                                    intent.setData(Uri.parse("market://details?id=" + MyAppNew.getInstance().URL));
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Later leaves the stream key empty, so the next ln1 tap under the ad
                            // gate shows the prompt again.
                            @Override
                            public void onLater() {

                                // An empty getKeySaveFirst() routes to NameActivityNew and any
                                // stored value to LoadingActivityNew; every close callback in the
                                // chain below starts that same target.
                                if (SessionApp.getDatabaseInstance().getKeySaveFirst().equals("")) {
                                    // Ad order for ln1 and ln3: AdsPangle first; on its error,
                                    // AdsMintegral when the ads key is empty, otherwise
                                    // AdsApplovin. The target opens from the close callback, so it
                                    // starts only after the ad is dismissed.
                                    AdsPangle.getShareInstance(). showInterstitialAd(new AdsPangle.AdCloseListener() {
                                        @Override
                                        public void onAdClose() {
                                            // The application instance serves as the Intent's
                                            // context only to build the component;
                                            // Fragment.startActivity launches through the host
                                            // activity.
                                            startActivity(new Intent(MyAppNew.getInstance(), NameActivityNew.class));
                                        }

                                        // The ads key is read when Pangle reports its error, not
                                        // when the entry was tapped.
                                        @Override
                                        public void onAdError() {    if (SessionApp.getDatabaseInstance().getKeyAds().equals("")) {
                                            // Closing a Mintegral ad stores "1" in the ads key; if
                                            // Mintegral errors too, AdsApplovin is tried and the
                                            // key is left as it was.
                                            AdsMintegral.getShareInstance(). showInterstitialAd(new AdsMintegral.AdCloseListener() {
                                                @Override
                                                public void onAdClose() {
                                                    // Example: key empty, Pangle fails, Mintegral closes
                                                    // and the key becomes "1"; on the next Pangle
                                                    // failure the else branch shows AdsApplovin, whose
                                                    // close clears the key again.
                                                    SessionApp.getDatabaseInstance().setKeyAds("1");
                                                    startActivity(new Intent(MyAppNew.getInstance(), NameActivityNew.class));
                                                }
                                                @Override
                                                public void onAdError() {
                                                    // AdsApplovin is the last step and takes only a
                                                    // close callback here; the target opens when it
                                                    // closes.
                                                    AdsApplovin.getShareInstance(). showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                                        @Override
                                                        public void onAdClose() {
                                                            startActivity(new Intent(MyAppNew.getInstance(), NameActivityNew.class));
                                                        }
                                                    });

                                                }
                                            });
                                        } else {
                                            // Ads key already set: AdsApplovin is shown and its
                                            // close clears the key, so Mintegral is back in line
                                            // after the next Pangle failure.
                                            AdsApplovin.getShareInstance(). showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                                @Override
                                                public void onAdClose() {
                                                    SessionApp.getDatabaseInstance().removeKeyAds();
                                                    startActivity(new Intent(MyAppNew.getInstance(), NameActivityNew.class));
                                                }

                                            });

                                        }



                                        }
                                    });
                                } else {
                                    // Same chain as the branch above, with LoadingActivityNew as
                                    // the target.
                                    AdsPangle.getShareInstance(). showInterstitialAd(new AdsPangle.AdCloseListener() {
                                        @Override
                                        public void onAdClose() {
                                            startActivity(new Intent(MyAppNew.getInstance(), LoadingActivityNew.class));
                                        }
                                        @Override
                                        public void onAdError() {
                                            if (SessionApp.getDatabaseInstance().getKeyAds().equals("")) {
                                                AdsMintegral.getShareInstance(). showInterstitialAd(new AdsMintegral.AdCloseListener() {
                                                    @Override
                                                    public void onAdClose() {
                                                        // Storing "1" here makes the next Pangle failure
                                                        // skip Mintegral and use AdsApplovin.
                                                        SessionApp.getDatabaseInstance().setKeyAds("1");
                                                        startActivity(new Intent(MyAppNew.getInstance(), LoadingActivityNew.class));
                                                    }
                                                    @Override
                                                    public void onAdError() {
                                                        AdsApplovin.getShareInstance(). showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                                            @Override
                                                            public void onAdClose() {
                                                                startActivity(new Intent(MyAppNew.getInstance(), LoadingActivityNew.class));
                                                            }
                                                        });

                                                    }
                                                });
                                            } else {
                                                AdsApplovin.getShareInstance(). showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                                    @Override
                                                    public void onAdClose() {
                                                        // Clearing the key undoes the "1" stored by a
                                                        // Mintegral close.
                                                        SessionApp.getDatabaseInstance().removeKeyAds();
                                                        startActivity(new Intent(MyAppNew.getInstance(), LoadingActivityNew.class));
                                                    }

                                                });

                                            }



                                        }});
                                }
                            }
                        }, R.style.MyDialog);
                        // The back key and taps outside the dialog cannot cancel the prompt.
                        dialog_rating.setCancelable(false);
                        dialog_rating.setCanceledOnTouchOutside(false);
                        // show() returns at once; navigation happens later inside the listener,
                        // not after this line.
                        dialog_rating.show();
                    } else {
                        // No prompt: the same Pangle-first chain as onLater above, run directly.
                        if (SessionApp.getDatabaseInstance().getKeySaveFirst().equals("")) {
                            AdsPangle.getShareInstance(). showInterstitialAd(new AdsPangle.AdCloseListener() {
                                @Override
                                public void onAdClose() {
                                    startActivity(new Intent(MyAppNew.getInstance(), NameActivityNew.class));
                                }

                              @Override
                                public void onAdError() {
                                    // Ads key read at error time decides between Mintegral and
                                    // AdsApplovin.
                                    if (SessionApp.getDatabaseInstance().getKeyAds().equals("")) {
                                        AdsMintegral.getShareInstance(). showInterstitialAd(new AdsMintegral.AdCloseListener() {
                                            @Override
                                            public void onAdClose() {
                                                SessionApp.getDatabaseInstance().setKeyAds("1");
                                                startActivity(new Intent(MyAppNew.getInstance(), NameActivityNew.class));
                                            }
                                           @Override
                                            public void onAdError() {
                                                AdsApplovin.getShareInstance(). showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                                    @Override
                                                    public void onAdClose() {
                                                        startActivity(new Intent(MyAppNew.getInstance(), NameActivityNew.class));
                                                    }
                                                });

                                            }
                                        });
                                    } else {
                                        // The AdsApplovin close clears the ads key before opening
                                        // NameActivityNew.
                                        AdsApplovin.getShareInstance(). showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                            @Override
                                            public void onAdClose() {
                                                SessionApp.getDatabaseInstance().removeKeyAds();
                                                startActivity(new Intent(MyAppNew.getInstance(), NameActivityNew.class));
                                            }

                                        });

                                    }


                                }
                            });
                        } else {
                            // With a stored first key every step of this chain opens
                            // LoadingActivityNew.
                            AdsPangle.getShareInstance(). showInterstitialAd(new AdsPangle.AdCloseListener() {
                                @Override
                                public void onAdClose() {
                                    startActivity(new Intent(MyAppNew.getInstance(), LoadingActivityNew.class));
                                }

                                @Override
                                public void onAdError() {
                                    // Same alternation on the ads key as above: empty means
                                    // Mintegral next, set means AdsApplovin.
                                    if (SessionApp.getDatabaseInstance().getKeyAds().equals("")) {
                                        AdsMintegral.getShareInstance(). showInterstitialAd(new AdsMintegral.AdCloseListener() {
                                            @Override
                                            public void onAdClose() {
                                                SessionApp.getDatabaseInstance().setKeyAds("1");
                                                startActivity(new Intent(MyAppNew.getInstance(), LoadingActivityNew.class));
                                            }

                                            @Override
                                            public void onAdError() {
                                                AdsApplovin.getShareInstance(). showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                                    @Override
                                                    public void onAdClose() {
                                                        startActivity(new Intent(MyAppNew.getInstance(), LoadingActivityNew.class));
                                                    }
                                                });

                                            }
                                        });
                                    } else {
                                        // The AdsApplovin close clears the key, so Mintegral is
                                        // tried after the next Pangle failure.
                                        AdsApplovin.getShareInstance(). showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                            @Override
                                            public void onAdClose() {
                                                SessionApp.getDatabaseInstance().removeKeyAds();
                                                startActivity(new Intent(MyAppNew.getInstance(), LoadingActivityNew.class));
                                            }

                                        });

                                    }


                                }

                            });
                        }
                    }
                } else {
                    // Outside the ad gate the prompt needs ADS "co" and the stream key "1", a
                    // value only ln4 and ln5 store in this fragment; an empty key falls through to
                    // a direct start.
                    if (MyAppNew.getInstance().ADS.equals("co") && SessionApp.getDatabaseInstance().getKeySaveStream().equals("1")) {
                        DialogMore dialog_rating = new DialogMore(requireActivity(), new DialogMore.OnRating() {
                            @Override
                            public void onDownloadNow() {
                                SessionApp.getDatabaseInstance().removeKeyStream();
                                SessionApp.getDatabaseInstance().setKeySaveStream("2");
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("market://details?id=" + MyAppNew.getInstance().URL));
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLater() {
                                // Later here opens LoadingActivityNew directly, whatever
                                // getKeySaveFirst() holds, and shows no interstitial.
                                startActivity(new Intent(MyAppNew.getInstance(), LoadingActivityNew.class));
                            }
                        }, R.style.MyDialog);
                        // The back key and outside taps cannot cancel this prompt either.
                        dialog_rating.setCancelable(false);
                        dialog_rating.setCanceledOnTouchOutside(false);
                        dialog_rating.show();
                    } else {
                        // Without the prompt the ln1 target follows getKeySaveFirst(): empty opens
                        // NameActivityNew, anything else LoadingActivityNew.
                        if (SessionApp.getDatabaseInstance().getKeySaveFirst().equals("")) {
                            startActivity(new Intent(MyAppNew.getInstance(), NameActivityNew.class));
                        } else {
                            startActivity(new Intent(MyAppNew.getInstance(), LoadingActivityNew.class));
                        }

                    }


                }


            }
        });

        // ln2 opens LoveTestActivityNew and turns ln1's order around: the ads key picks the first
        // network.
        rootView.findViewById(R.id.ln2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionApp.getDatabaseInstance().getKeySaveInApp().equals("") && MyAppNew.getInstance().DEBUG.equals("khong")) {
                    // Ads key empty: AdsMintegral first, then AdsPangle, then AdsApplovin on
                    // successive errors; only a Mintegral close stores "1".
                    if (SessionApp.getDatabaseInstance().getKeyAds().equals("")) {
                        AdsMintegral.getShareInstance(). showInterstitialAd(new AdsMintegral.AdCloseListener() {
                            @Override
                            public void onAdClose() {
                                // Example: a tap with the key empty shows Mintegral and stores
                                // "1"; the next tap takes the else branch, shows Pangle, and its
                                // close clears the key, so taps alternate between the two while
                                // both load.
                                SessionApp.getDatabaseInstance().setKeyAds("1");
                                startActivity(new Intent(MyAppNew.getInstance(), LoveTestActivityNew.class));
                            }

                            // Pangle and AdsApplovin closes in this fallback leave the ads key
                            // empty, so the next tap starts with Mintegral again.
                            @Override
                            public void onAdError() {
                                AdsPangle.getShareInstance(). showInterstitialAd(new AdsPangle.AdCloseListener() {
                                    @Override
                                    public void onAdClose() {
                                        startActivity(new Intent(MyAppNew.getInstance(), LoveTestActivityNew.class));
                                    }


                                    @Override
                                    public void onAdError() {
                                        AdsApplovin.getShareInstance(). showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                            @Override
                                            public void onAdClose() {
                                                startActivity(new Intent(MyAppNew.getInstance(), LoveTestActivityNew.class));
                                            }
                                        });

                                    }
                                }); }
                        }); } else {
                        // Ads key set: AdsPangle first, then AdsApplovin on error; either close
                        // clears the key.
                        AdsPangle.getShareInstance(). showInterstitialAd(new AdsPangle.AdCloseListener() {
                            @Override
                            public void onAdClose() {
                                SessionApp.getDatabaseInstance().removeKeyAds();
                                startActivity(new Intent(MyAppNew.getInstance(), LoveTestActivityNew.class));
                            }

                            @Override
                            public void onAdError() {
                                AdsApplovin.getShareInstance(). showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                    @Override
                                    public void onAdClose() {
                                        SessionApp.getDatabaseInstance().removeKeyAds();
                                        startActivity(new Intent(MyAppNew.getInstance(), LoveTestActivityNew.class));
                                    }
                                });

                            }
                        }); }

                } else {
                    // Outside the ad gate the target opens directly with no ad and no key change.
                    startActivity(new Intent(MyAppNew.getInstance(), LoveTestActivityNew.class));
                }


            }
        });


        // ln3 opens ChatsActivityNew with the same Pangle-first chain as ln1, but without the
        // prompt or the getKeySaveFirst() check.
        rootView.findViewById(R.id.ln3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionApp.getDatabaseInstance().getKeySaveInApp().equals("") && MyAppNew.getInstance().DEBUG.equals("khong")) {
                    // A Pangle close leaves the ads key as it is; only the fallback steps change
                    // it.
                    AdsPangle.getShareInstance(). showInterstitialAd(new AdsPangle.AdCloseListener() {
                        @Override
                        public void onAdClose() {
                            startActivity(new Intent(MyAppNew.getInstance(), ChatsActivityNew.class));
                        }

                        @Override
                        public void onAdError() {
                            // On Pangle error the ads key picks Mintegral (empty) or AdsApplovin
                            // (set).
                            if (SessionApp.getDatabaseInstance().getKeyAds().equals("")) {
                                AdsMintegral.getShareInstance(). showInterstitialAd(new AdsMintegral.AdCloseListener() {
                                    @Override
                                    public void onAdClose() {
                                        // Storing "1" sends the next Pangle failure from any entry
                                        // to AdsApplovin.
                                        SessionApp.getDatabaseInstance().setKeyAds("1");
                                        startActivity(new Intent(MyAppNew.getInstance(), ChatsActivityNew.class));
                                    }

                                    @Override
                                    public void onAdError() {
                                        AdsApplovin.getShareInstance(). showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                            @Override
                                            public void onAdClose() {
                                                startActivity(new Intent(MyAppNew.getInstance(), ChatsActivityNew.class));
                                            }
                                        });

                                    }
                                });
                            } else {
                                // The AdsApplovin close clears the ads key before the chats screen
                                // opens.
                                AdsApplovin.getShareInstance(). showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                    @Override
                                    public void onAdClose() {
                                        SessionApp.getDatabaseInstance().removeKeyAds();
                                        startActivity(new Intent(MyAppNew.getInstance(), ChatsActivityNew.class));
                                    }

                                });

                            }


                        }
                    }); } else {
                    // Direct start when the ad gate is closed.
                    startActivity(new Intent(MyAppNew.getInstance(),  ChatsActivityNew.class));
                }

            }
        });

        // ln4 and ln5 share one shape and differ only in the target: ChooseGirlsActivityNew here,
        // ChooseRandomActivityNew in ln5. Neither shows an interstitial.
        rootView.findViewById(R.id.ln4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getKeySaveFirst() is checked before the ad gate, so when it is empty
                // NameActivityNew opens whatever ADS, DEBUG or the stream key hold.
                if (SessionApp.getDatabaseInstance().getKeySaveFirst().equals("")) {
                    startActivity(new Intent(MyAppNew.getInstance(), NameActivityNew.class));
                } else {
                    if (SessionApp.getDatabaseInstance().getKeySaveInApp().equals("") && MyAppNew.getInstance().DEBUG.equals("khong")) {
                        // With ADS "co": first tap finds the stream key empty, stores "1" and
                        // opens the target with no prompt; the next tap finds "1" and shows the
                        // prompt; after Download now the key is "2" and the final else opens the
                        // target directly.
                        if (MyAppNew.getInstance().ADS.equals("co") && SessionApp.getDatabaseInstance().getKeySaveStream().equals("")) {
                            // Storing "1" turns on the prompt for later taps on ln4, ln5 and on
                            // ln1 outside the ad gate, while ln1 under the ad gate stops prompting
                            // because it needs an empty key.
                            SessionApp.getDatabaseInstance().setKeySaveStream("1");
                            startActivity(new Intent(MyAppNew.getInstance(), ChooseGirlsActivityNew.class));
                        } else if (MyAppNew.getInstance().ADS.equals("co") && SessionApp.getDatabaseInstance().getKeySaveStream().equals("1")) {
                            DialogMore dialog_rating = new DialogMore(requireActivity(), new DialogMore.OnRating() {
                                @Override
                                public void onDownloadNow() {
                                    SessionApp.getDatabaseInstance().removeKeyStream();
                                    SessionApp.getDatabaseInstance().setKeySaveStream("2");
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse("market://details?id=" + MyAppNew.getInstance().URL));
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Later leaves the key at "1", so the prompt returns on every
                                // later tap until Download now is chosen.
                                @Override
                                public void onLater() {
                                    startActivity(new Intent(MyAppNew.getInstance(), ChooseGirlsActivityNew.class));

                                }
                            }, R.style.MyDialog);
                            // As in ln1, the back key and outside taps cannot cancel the prompt.
                            dialog_rating.setCancelable(false);
                            dialog_rating.setCanceledOnTouchOutside(false);
                            dialog_rating.show();
                        } else {
                            // Reached when ADS is not "co" or the stream key holds another value,
                            // such as "2".
                            startActivity(new Intent(MyAppNew.getInstance(), ChooseGirlsActivityNew.class));

                        }

                    } else {
                        // Outside the ad gate the target opens directly and the stream key is not
                        // touched.
                        startActivity(new Intent(MyAppNew.getInstance(), ChooseGirlsActivityNew.class));


                    }


                }

            }
        });
        // Same flow as ln4, with ChooseRandomActivityNew as the target.
        rootView.findViewById(R.id.ln5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty getKeySaveFirst() sends the user to NameActivityNew before any other
                // check.
                if (SessionApp.getDatabaseInstance().getKeySaveFirst().equals("")) {
                    startActivity(new Intent(MyAppNew.getInstance(), NameActivityNew.class));
                } else {
                    if (SessionApp.getDatabaseInstance().getKeySaveInApp().equals("") && MyAppNew.getInstance().DEBUG.equals("khong")) {
                        if (MyAppNew.getInstance().ADS.equals("co") && SessionApp.getDatabaseInstance().getKeySaveStream().equals("")) {
                            // Storing "1" here has the same effect as in ln4: the prompt is shown
                            // on later taps of ln1, ln4 and ln5.
                            SessionApp.getDatabaseInstance().setKeySaveStream("1");
                            startActivity(new Intent(MyAppNew.getInstance(), ChooseRandomActivityNew.class));
                        } else if (MyAppNew.getInstance().ADS.equals("co") && SessionApp.getDatabaseInstance().getKeySaveStream().equals("1")) {
                            DialogMore dialog_rating = new DialogMore(requireActivity(), new DialogMore.OnRating() {
                                @Override
                                public void onDownloadNow() {
                                    SessionApp.getDatabaseInstance().removeKeyStream();
                                    SessionApp.getDatabaseInstance().setKeySaveStream("2");
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse("market://details?id=" + MyAppNew.getInstance().URL));
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Later opens the target and keeps the key at "1", so the prompt
                                // comes back next time.
                                @Override
                                public void onLater() {
                                    startActivity(new Intent(MyAppNew.getInstance(), ChooseRandomActivityNew.class));

                                }
                            }, R.style.MyDialog);
                            dialog_rating.setCancelable(false);
                            dialog_rating.setCanceledOnTouchOutside(false);
                            dialog_rating.show();
                        } else {

                            // ADS not "co" or stream key at another value: no prompt, direct
                            // start.
                            startActivity(new Intent(MyAppNew.getInstance(), ChooseRandomActivityNew.class));
                        }

                    } else {
                        // Ad gate closed: direct start without touching the stream key.
                        startActivity(new Intent(MyAppNew.getInstance(), ChooseRandomActivityNew.class));
                    }

                }
            }
        });

        // ln6 mirrors ln2 with FindGirlsActivityNew as the target: Mintegral first while the ads
        // key is empty, Pangle first once it holds "1".
        rootView.findViewById(R.id.ln6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionApp.getDatabaseInstance().getKeySaveInApp().equals("") && MyAppNew.getInstance().DEBUG.equals("khong")) {
                    // The ads key, read at tap time, chooses which of the two chains below runs.
                    if (SessionApp.getDatabaseInstance().getKeyAds().equals("")) {
                        AdsMintegral.getShareInstance(). showInterstitialAd(new AdsMintegral.AdCloseListener() {
                            @Override
                            public void onAdClose() {
                                // Storing "1" makes the next ln2 or ln6 tap start with Pangle.
                                SessionApp.getDatabaseInstance().setKeyAds("1");
                                startActivity(new Intent(MyAppNew.getInstance(), FindGirlsActivityNew.class));
                            }

                            @Override
                            public void onAdError() {
                                AdsPangle.getShareInstance(). showInterstitialAd(new AdsPangle.AdCloseListener() {
                                    @Override
                                    public void onAdClose() {
                                        startActivity(new Intent(MyAppNew.getInstance(), FindGirlsActivityNew.class));
                                    }


                                    @Override
                                    public void onAdError() {
                                        AdsApplovin.getShareInstance(). showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                            @Override
                                            public void onAdClose() {
                                                startActivity(new Intent(MyAppNew.getInstance(), FindGirlsActivityNew.class));
                                            }
                                        });

                                    }
                                }); }
                        }); } else {
                        // Ads key set: Pangle first, then AdsApplovin; either close clears the
                        // key, so the next tap starts with Mintegral.
                        AdsPangle.getShareInstance(). showInterstitialAd(new AdsPangle.AdCloseListener() {
                            @Override
                            public void onAdClose() {
                                SessionApp.getDatabaseInstance().removeKeyAds();
                                startActivity(new Intent(MyAppNew.getInstance(), FindGirlsActivityNew.class));
                            }

                            @Override
                            public void onAdError() {
                                // AdsApplovin is the last step and takes only a close callback
                                // here.
                                AdsApplovin.getShareInstance(). showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                    @Override
                                    public void onAdClose() {
                                        SessionApp.getDatabaseInstance().removeKeyAds();
                                        startActivity(new Intent(MyAppNew.getInstance(), FindGirlsActivityNew.class));
                                    }
                                });

                            }
                        }); }

                } else {
                    // Ad gate closed: direct start.
                    startActivity(new Intent(MyAppNew.getInstance(),   FindGirlsActivityNew.class));
                }
            }
        });

        // The returned view is the one stored in rootView; the fragment manager attaches it to the
        // container.
        return rootView;
    }


}
