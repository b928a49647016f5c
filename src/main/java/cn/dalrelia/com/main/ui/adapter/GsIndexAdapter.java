/*
 * Binds DetailsIndexItem rows into a collapsible card: the two team names and logos from
 * matchInfo, the item's ovalue with its minus signs removed, and two rows of TwoTextView cells
 * called chu and ji. convert fills the first texts of both rows through handleChuUi and
 * handleJiUi. Second texts appear only when matchInfo.matchStatus is 1 for the chu row or 2 for
 * the ji row. convert then wires click listeners by type id; a click posts a BtingRequest on the
 * "KEY_GS_BT" LiveEventBus channel, or opens login. A change flag of -1 or 1 tints a cell, and
 * ResetOdsUiAction restores it 3000 ms later. setMatchInfo should run before rows bind, because
 * convert reads matchInfo on every bind and each click listener reads it when clicked.
 */
package cn.dalrelia.com.main.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.data.live.data.entity.BtingRequest;
import cn.dalrelia.com.baselib.data.live.data.entity.DetailsIndexItem;
import cn.dalrelia.com.baselib.helper.span.TextSpanHelper;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.lqd.data.MatchItemBean;
import cn.dalrelia.com.main.manager.GsBtManager;
import cn.dalrelia.com.widget.PowerImageLoader;
import cn.dalrelia.com.widget.PowerTextView;
import cn.dalrelia.com.widget.TwoTextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.skin.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.WeakReference;
import java.util.Collections;

public class GsIndexAdapter extends BaseMultiItemQuickAdapter<DetailsIndexItem, BaseViewHolder> {

    /**
     * Stays null until setMatchInfo is called. While it is null, convert leaves the team headers
     * and the sport-based visibility unchanged, every second text is hidden, and requests carry no
     * sport or match id. Click listeners read this field when clicked, so a later setMatchInfo
     * also affects rows that are already bound.
     */
    private MatchItemBean matchInfo;

    /**
     * Starts with an empty list. View types 0 and 1 share one layout and type 2 uses another, so
     * rows of either first type inflate the same cells.
     */
    public GsIndexAdapter() {
        super(Collections.<DetailsIndexItem>emptyList());
        addItemType(0, cn.dalrelia.com.main.R.layout.s6);
        addItemType(1, cn.dalrelia.com.main.R.layout.s6);
        addItemType(2, cn.dalrelia.com.main.R.layout.s5);
    }

    /**
     * One factory serves both team views in every row. Each call builds a fresh PowerImageLoader
     * that shows the kc4 placeholder until the logo loads.
     */
    private PowerTextView.ImageLoaderFactory imageLoaderFactory = new PowerTextView.ImageLoaderFactory() {
        @Override
        public PowerTextView.ImageLoader createImageLoader() {
            PowerImageLoader imageLoader = new PowerImageLoader();
            imageLoader.setPlaceholderId(R.drawable.kc4);
            return imageLoader;
        }
    };

    public void setMatchInfo(MatchItemBean matchInfo) {
        this.matchInfo = matchInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsIndexItem item, int position) {
        ImageView ivArrow = helper.getView(cn.dalrelia.com.main.R.id.keb);
        PowerTextView hostTeamView = helper.getView(cn.dalrelia.com.main.R.id.ked);
        PowerTextView awayTeamView = helper.getView(cn.dalrelia.com.main.R.id.kel);
        TextView tvODs = helper.getView(cn.dalrelia.com.main.R.id.ket);
        TextView tvPlayName = helper.getView(cn.dalrelia.com.main.R.id.ke9);

        TwoTextView ttv_chu_home = helper.getView(cn.dalrelia.com.main.R.id.kes);
        TwoTextView ttv_chu_away = helper.getView(cn.dalrelia.com.main.R.id.kex);
        TwoTextView ttv_chu_tight = helper.getView(cn.dalrelia.com.main.R.id.kea);

        TextView playNameView = helper.getView(cn.dalrelia.com.main.R.id.kek);

        TwoTextView ttv_ji_home = helper.getView(cn.dalrelia.com.main.R.id.kew);

        TwoTextView ttv_ji_away = helper.getView(cn.dalrelia.com.main.R.id.ke3);
        TwoTextView ttv_ji_tight = helper.getView(cn.dalrelia.com.main.R.id.keq);

        View llDetail = helper.getView(cn.dalrelia.com.main.R.id.kl1);
        awayTeamView.setImageLoaderFactory(imageLoaderFactory);
        hostTeamView.setImageLoaderFactory(imageLoaderFactory);

        if (null != matchInfo) {
            // String.valueOf makes the comparison independent of sportId's declared type. Sport
            // "1" shows the third cell in both rows and "2" hides it. Any other sport leaves
            // whatever visibility the recycled holder last had.
            if (String.valueOf(matchInfo.sportId).equals("1")) {
                if (null != ttv_chu_tight) {
                    ttv_chu_tight.setVisibility(View.VISIBLE);
                }
                if (null != ttv_ji_tight) {
                    ttv_ji_tight.setVisibility(View.VISIBLE);
                }

            } else if (String.valueOf(matchInfo.sportId).equals("2")) {
                if (null != ttv_chu_tight) {
                    ttv_chu_tight.setVisibility(View.GONE);
                }
                if (null != ttv_ji_tight) {
                    ttv_ji_tight.setVisibility(View.GONE);
                }

            }
        }

        //初始化字体
        tvODs.setTypeface(TextSpanHelper.getTypeface());
        helper.setText(cn.dalrelia.com.main.R.id.keh, item.playName);
        // Both helpers run before the null check on item.data below, because each one hides its
        // own cells when data is null.
        handleJiUi(ttv_ji_home, ttv_ji_away, ttv_ji_tight, item);
        handleChuUi(ttv_chu_home, ttv_chu_away, ttv_chu_tight, item);

        if (null != item.data) {

            // The minus signs are dropped for display, so "-0.5" shows as "0.5". A null or empty
            // ovalue shows "-".
            if (!TextUtils.isEmpty(item.data.ovalue)) {
                tvODs.setText(item.data.ovalue.replace("-", ""));
            } else {
                tvODs.setText("-");
            }

            String typeId = item.data.getTypeId();
            // Paired ids fall through to one branch. In that branch the chu cells are always
            // tagged with the first id ("2", "1" or "3") and the ji cells with the second ("128",
            // "121" or "122"), whichever one matched. Every cell gets the same ovalue as its od
            // index.
            switch (typeId) {
                case "2"://独赢

                case "128":


                    addItemClickListener(ttv_chu_home, "\u80dc", GsBtManager.PLAY_TYPE_WIN, "2",
                            item.data.getOvalue());
                    addItemClickListener(ttv_chu_away, "\u8d1f", GsBtManager.PLAY_TYPE_WIN, "2",
                            item.data.getOvalue());
                    addItemClickListener(ttv_chu_tight, "\u5e73", GsBtManager.PLAY_TYPE_WIN,
                            "2", item.data.getOvalue());

                    addItemClickListener(ttv_ji_home, "\u80dc", GsBtManager.PLAY_TYPE_WIN, "128",
                            item.data.getOvalue());
                    addItemClickListener(ttv_ji_away, "\u8d1f", GsBtManager.PLAY_TYPE_WIN, "128",
                            item.data.getOvalue());
                    addItemClickListener(ttv_ji_tight, "\u5e73", GsBtManager.PLAY_TYPE_WIN,
                            "128", item.data.getOvalue());
                    break;
                case "1"://让球

                case "121":


                    addItemClickListener(ttv_chu_home, "\u4e3b\u961f", GsBtManager.PLAY_TYPE_HANDICAP, "1",
                            item.data.getOvalue());
                    addItemClickListener(ttv_chu_away, "\u5ba2\u961f", GsBtManager.PLAY_TYPE_HANDICAP, "1",
                            item.data.getOvalue());
                    // A null label removes the listener. Without it, a recycled third cell would
                    // still post the win request from the item it showed before.
                    addItemClickListener(ttv_chu_tight, null, null, null, null);

                    addItemClickListener(ttv_ji_home, "\u4e3b\u961f", GsBtManager.PLAY_TYPE_HANDICAP,
                            "121", item.data.getOvalue());
                    addItemClickListener(ttv_ji_away, "\u5ba2\u961f", GsBtManager.PLAY_TYPE_HANDICAP,
                            "121", item.data.getOvalue());
                    addItemClickListener(ttv_ji_tight, null, null, null, null);
                    break;
                case "3"://大小

                case "122":


                    addItemClickListener(ttv_chu_home, "\u5927", GsBtManager.PLAY_TYPE_OVER_UNDER, "3",
                            item.data.getOvalue());
                    addItemClickListener(ttv_chu_away, "\u5c0f", GsBtManager.PLAY_TYPE_OVER_UNDER, "3",
                            item.data.getOvalue());
                    addItemClickListener(ttv_chu_tight, null, null, null, null);

                    addItemClickListener(ttv_ji_home, "\u5927", GsBtManager.PLAY_TYPE_OVER_UNDER,
                            "122", item.data.getOvalue());
                    addItemClickListener(ttv_ji_away, "\u5c0f", GsBtManager.PLAY_TYPE_OVER_UNDER,
                            "122", item.data.getOvalue());
                    addItemClickListener(ttv_ji_tight, null, null, null, null);
                    break;
                // Unknown type ids clear all six listeners, so no cell stays clickable with
                // another item's tags.
                default:

                    addItemClickListener(ttv_chu_home, null, null, null, null);
                    addItemClickListener(ttv_chu_away, null, null, null, null);
                    addItemClickListener(ttv_chu_tight, null, null, null, null);

                    addItemClickListener(ttv_ji_home, null, null, null, null);
                    addItemClickListener(ttv_ji_away, null, null, null, null);
                    addItemClickListener(ttv_ji_tight, null, null, null, null);
                    break;
            }
        }
        // Without matchInfo the headers keep the names and logos from the holder's previous bind.
        if (null != matchInfo) {
            hostTeamView.setDrawableRight(matchInfo.hostTeamLogo);
            hostTeamView.setText(matchInfo.getHostTeamFullName());
            awayTeamView.setDrawableLeft(matchInfo.guestTeamLogo);
            awayTeamView.setText(matchInfo.getGuestTeamFullName());
        }

        // A recycled holder may still be collapsed, so the header, detail and arrow start expanded.
        ivArrow.setImageDrawable(SkinCompatResources.getDrawable(ivArrow.getContext(), cn.dalrelia.com.main.R.drawable.k26));
        // The two third cells are absent from this reset. Their visibility comes only from the
        // sport check above.
        hostTeamView.setVisibility(View.VISIBLE);
        awayTeamView.setVisibility(View.VISIBLE);
        tvODs.setVisibility(View.VISIBLE);
        tvPlayName.setVisibility(View.VISIBLE);
        ttv_chu_home.setVisibility(View.VISIBLE);
        ttv_chu_away.setVisibility(View.VISIBLE);
        playNameView.setVisibility(View.VISIBLE);
        ttv_ji_home.setVisibility(View.VISIBLE);
        ttv_ji_away.setVisibility(View.VISIBLE);
        llDetail.setVisibility(View.VISIBLE);

        // hostTeamView's visibility serves as the collapsed flag. Expanding shows the third cells
        // whenever they exist, whatever the sportId, while collapsing hides every cell and the
        // detail view. The listener captures this bind's views and is replaced on the next bind.
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hostTeamView.getVisibility() == View.VISIBLE) {
                    ivArrow.setImageDrawable(SkinCompatResources.getDrawable(ivArrow.getContext(), cn.dalrelia.com.main.R.drawable.k25));
                    hostTeamView.setVisibility(View.GONE);
                    awayTeamView.setVisibility(View.GONE);
                    tvODs.setVisibility(View.GONE);
                    tvPlayName.setVisibility(View.GONE);
                    ttv_chu_home.setVisibility(View.GONE);
                    ttv_chu_away.setVisibility(View.GONE);
                    if (null != ttv_chu_tight) {
                        ttv_chu_tight.setVisibility(View.GONE);
                    }
                    playNameView.setVisibility(View.GONE);
                    ttv_ji_home.setVisibility(View.GONE);
                    ttv_ji_away.setVisibility(View.GONE);
                    if (null != ttv_ji_tight) {
                        ttv_ji_tight.setVisibility(View.GONE);
                    }

                    llDetail.setVisibility(View.GONE);
                } else {
                    ivArrow.setImageDrawable(SkinCompatResources.getDrawable(ivArrow.getContext(), cn.dalrelia.com.main.R.drawable.k26));
                    hostTeamView.setVisibility(View.VISIBLE);
                    awayTeamView.setVisibility(View.VISIBLE);
                    tvODs.setVisibility(View.VISIBLE);
                    tvPlayName.setVisibility(View.VISIBLE);
                    ttv_chu_home.setVisibility(View.VISIBLE);
                    ttv_chu_away.setVisibility(View.VISIBLE);
                    if (null != ttv_chu_tight) {
                        ttv_chu_tight.setVisibility(View.VISIBLE);
                    }
                    playNameView.setVisibility(View.VISIBLE);
                    ttv_ji_home.setVisibility(View.VISIBLE);
                    ttv_ji_away.setVisibility(View.VISIBLE);
                    if (null != ttv_ji_tight) {
                        ttv_ji_tight.setVisibility(View.VISIBLE);
                    }

                    llDetail.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * A null view is skipped because a layout may lack that cell, and a null label clears the
     * listener. Otherwise the four strings go into view tags, and the listener reads them back
     * from the clicked view, so a rebound cell reports its latest values.
     */
    private void addItemClickListener(TwoTextView ttv, final String bttingItem,
                                      final String playType, final String typeId
            , final String odIndex) {
        if (null == ttv) {
            return;
        }
        if (null == bttingItem) {
            ttv.setOnClickListener(null);
            return;
        }
        ttv.setTag(cn.dalrelia.com.main.R.id.tag_second, bttingItem);
        ttv.setTag(cn.dalrelia.com.main.R.id.tag_third, playType);
        ttv.setTag(cn.dalrelia.com.main.R.id.tag_fourth, typeId);
        ttv.setTag(cn.dalrelia.com.main.R.id.tag_fifth, odIndex);
        ttv.setOnClickListener(v -> {
            // isLogin only checks for a non-null user info. When it is null, the login screen
            // opens and nothing is posted.
            if (!isLogin()) {
                toLogin(v);
                return;
            }
            if (v instanceof TwoTextView) {
                TwoTextView clicked = (TwoTextView) v;
                BtingRequest request = new BtingRequest();
                request.setBttingItem((String) clicked.getTag(cn.dalrelia.com.main.R.id.tag_second));
                request.setOdIndex((String) clicked.getTag(cn.dalrelia.com.main.R.id.tag_fifth));
                // The od value is read from the cell's second text at click time, so it matches
                // whatever odds the cell currently shows.
                request.setOd(clicked.getText2());
                request.setPlayType((String) clicked.getTag(cn.dalrelia.com.main.R.id.tag_third));
                request.setTypeId((String) clicked.getTag(cn.dalrelia.com.main.R.id.tag_fourth));
                // Sport and match ids are set only when matchInfo exists; otherwise the request
                // leaves them unset.
                if (matchInfo != null) {
                    request.setSportId(matchInfo.getSportId());
                    request.setMatchId(matchInfo.getMatchId());
                }
                // Listeners subscribed to "KEY_GS_BT" with BtingRequest receive the request.
                LiveEventBus.get("KEY_GS_BT", BtingRequest.class).post(request);
            }
        });
    }

    /**
     * The order of checks decides the first texts. "122" uses the OVER/UNDER constants. Any other
     * row with a non-empty value2 gets signed values, even a "128" row. Only "128" without value2
     * gets the fixed labels and DRAW. Anything else clears the texts.
     */
    private void handleJiUi(TwoTextView ttvHome, TwoTextView ttvAway, TwoTextView ttvEuHome,
                            DetailsIndexItem item) {
        if (null == item.data) {//无数据时隐藏
            ttvHome.hide();
            ttvAway.hide();
            if (ttvEuHome != null) {
                ttvEuHome.hide();
            }
            return;
        } else {
            if ("122".equals(item.data.getTypeId())) {
                ttvHome.setText1(StringChartConstant.OVER);
                ttvAway.setText1(StringChartConstant.UNDER);
            } else if (!TextUtils.isEmpty(item.data.getValue2())) {
                String v1 = item.data.getOvalue();
                // Positive values gain a plus sign: "0.5" becomes "+0.5", while "-0.5" and "0"
                // stay unchanged.
                ttvHome.setText1(v1.contains("-") || v1.equals("0") ? v1 : "+" + v1);
                String v2 = item.data.getValue2();
                ttvAway.setText1(v2.contains("-") || v2.equals("0") ? v2 : "+" + v2);
            } else if ("128".equals(item.data.getTypeId())) {
                ttvHome.setText1("\u4e3b\u80dc");
                ttvAway.setText1("\u5ba2\u80dc");
                if (ttvEuHome != null) {
                    ttvEuHome.setText1(StringChartConstant.DRAW);
                }
            } else {
                ttvHome.setText1(null);
                ttvAway.setText1(null);
            }
        }

        // The ji row shows second texts only while matchStatus is 2 and the matching value is
        // non-null. Otherwise the cell is hidden.
        if (null == matchInfo || matchInfo.matchStatus != 2 || item.data
                .valueForType1 == null) {
            ttvHome.hide();
        } else {//显示赔率
            ttvHome.show();
            ttvHome.setText2(item.data.getValueForType1ForEurope());
            doOdsUi(ttvHome, item.data.getHomeOdsChange());
        }
        if (null == matchInfo || matchInfo.matchStatus != 2 || item.data
                .valueForType2 == null) {
            ttvAway.hide();
        } else {
            ttvAway.show();
            ttvAway.setText2(item.data.getValueForType2ForEurope());
            doOdsUi(ttvAway, item.data.getAwayOdsChange());
        }
        if (ttvEuHome != null) {
            if (null == matchInfo || matchInfo.matchStatus != 2 || item.data
                    .valueForTypeX == null) {
                ttvEuHome.hide();
            } else {
                ttvEuHome.show();
                ttvEuHome.setText2(item.data.getValueForTypeX());
                doOdsUi(ttvEuHome, item.data.getDrawOdsChange());
            }
        }

    }

    /**
     * Works like handleJiUi, but with "3" for labels, "2" for the fixed labels with DRAW, and
     * matchStatus 1 as the condition for showing second texts.
     */
    private void handleChuUi(TwoTextView ttvHome, TwoTextView ttvAway, TwoTextView ttvEuHome,
                             DetailsIndexItem item) {
        if (null == item.data) {//无数据时隐藏
            ttvHome.hide();
            ttvAway.hide();
            if (ttvEuHome != null) {
                ttvEuHome.hide();
            }
            return;
        } else {
            if ("3".equals(item.data.getTypeId())) {
                ttvHome.setText1("\u5927");
                ttvAway.setText1("\u5c0f");
            } else if (!TextUtils.isEmpty(item.data.getValue2())) {
                String v1 = item.data.getOvalue();
                ttvHome.setText1(v1.contains("-") || v1.equals("0") ? v1 : "+" + v1);
                String v2 = item.data.getValue2();
                ttvAway.setText1(v2.contains("-") || v2.equals("0") ? v2 : "+" + v2);
            } else if ("2".equals(item.data.getTypeId())) {
                ttvHome.setText1("\u4e3b\u80dc");
                ttvAway.setText1("\u5ba2\u80dc");
                if (ttvEuHome != null) {
                    ttvEuHome.setText1(StringChartConstant.DRAW);
                }
            } else {
                ttvHome.setText1(null);
                ttvAway.setText1(null);
            }
        }

        if (null == matchInfo || matchInfo.matchStatus != 1 || item.data
                .valueForType1 == null) {
            ttvHome.hide();
        } else {//显示赔率
            ttvHome.show();
            ttvHome.setText2(item.data.getValueForType1ForEurope());
            doOdsUi(ttvHome, item.data.getHomeOdsChange());
        }

        if (null == matchInfo || matchInfo.matchStatus != 1 || item.data
                .valueForType2 == null) {
            ttvAway.hide();
        } else {
            ttvAway.show();
            ttvAway.setText2(item.data.getValueForType2ForEurope());
            doOdsUi(ttvAway, item.data.getAwayOdsChange());
        }
        if (ttvEuHome != null) {
            if (null == matchInfo || matchInfo.matchStatus != 1 || item.data
                    .valueForTypeX == null) {
                ttvEuHome.hide();
            } else {
                ttvEuHome.show();
                ttvEuHome.setText2(item.data.getValueForTypeX());
                doOdsUi(ttvEuHome, item.data.getDrawOdsChange());
            }
        }

    }

    /**
     * Only -1 and 1 restyle the cell. Any other flag, such as 0, leaves the current styling and
     * any pending reset untouched.
     */
    private void doOdsUi(TwoTextView twoTextView, int oodsFlag) {
        switch (oodsFlag) {
            case -1:
                doOdsDownUI(twoTextView);
                break;
            case 1:
                doOdsUpUI(twoTextView);
                break;
        }
    }

    /**
     * The earlier reset is cancelled first so it can't revert this change early. For example, a
     * down at 0 ms followed by an up at 2000 ms cancels the first reset, and the up styling then
     * reverts at 5000 ms. The new runnable is stored in tag_first so that the next change can find
     * it.
     */
    private void doOdsDownUI(TwoTextView twoTextView) {
        Object object = twoTextView.getTag(cn.dalrelia.com.main.R.id.tag_first);
        if (object instanceof ResetOdsUiAction) {
            twoTextView.removeCallbacks((ResetOdsUiAction) object);
        }
        twoTextView.setTextColorRes(cn.dalrelia.com.main.R.color.ods_down, false);
        twoTextView.setDrawableRes(cn.dalrelia.com.main.R.drawable.ld5, false);
        twoTextView.setBackgroundResource(cn.dalrelia.com.main.R.drawable.kf);

        ResetOdsUiAction runnable = new ResetOdsUiAction(twoTextView);
        twoTextView.postDelayed(runnable, 3000);
        twoTextView.setTag(cn.dalrelia.com.main.R.id.tag_first, runnable);
    }

    /**
     * Same sequence as doOdsDownUI with the up color, drawable and background.
     */
    private void doOdsUpUI(TwoTextView twoTextView) {
        Object object = twoTextView.getTag(cn.dalrelia.com.main.R.id.tag_first);
        if (object instanceof ResetOdsUiAction) {
            twoTextView.removeCallbacks((ResetOdsUiAction) object);
        }
        twoTextView.setTextColorRes(cn.dalrelia.com.main.R.color.ods_up, false);
        twoTextView.setDrawableRes(cn.dalrelia.com.main.R.drawable.ld7, false);
        twoTextView.setBackgroundResource(cn.dalrelia.com.main.R.drawable.kv);

        ResetOdsUiAction runnable = new ResetOdsUiAction(twoTextView);
        twoTextView.postDelayed(runnable, 3000);
        twoTextView.setTag(cn.dalrelia.com.main.R.id.tag_first, runnable);
    }

    /**
     * Holds the view weakly so the posted runnable doesn't keep a detached cell alive. When it
     * runs, it restores the default text color and background and clears the drawable with
     * resource 0.
     */
    private static class ResetOdsUiAction implements Runnable {

        private WeakReference<TwoTextView> viewRef;

        public ResetOdsUiAction(TwoTextView twoTextView) {
            viewRef = new WeakReference<>(twoTextView);
        }

        @Override
        public void run() {
            try{
                // If the view has been collected, there is nothing to reset. Any exception during
                // the reset is logged and not rethrown.
                if (viewRef == null || viewRef.get() == null) {
                    return;
                }

                TwoTextView twoTextView = viewRef.get();
                twoTextView.setTextColorRes(cn.dalrelia.com.main.R.color.skin_74829B_99ffffff, false);
                twoTextView.setDrawableRes(0, false);
                twoTextView.setBackgroundResource(cn.dalrelia.com.main.R.drawable.lz);
            }catch (Exception e){
                Log.e("ResetOdsUiAction","run() error ",e);
            }

        }
    }

    private boolean isLogin() {
        return LoginManager.getUserInfo() != null;
    }

    /**
     * The view's context is cast to Activity, and the login route opens with request code 3000 so
     * that the activity can receive the result.
     */
    private void toLogin(View view) {
        ARouter.getInstance()
                .build("/USER/LoginRegisterActivity")
                .navigation((Activity) view.getContext(), 3000);
    }
}
