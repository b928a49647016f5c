/*
 * Shows one match event between the host and away team logos: the event goes to the inner
 * ScoreListEventView, and this class loads the two logos itself. setScoreEvent uses the given logo
 * URLs when at least one is non-empty. When both are empty, it looks up the static match info by
 * playId and loads the logos from that result through a callback.
 */
package cn.dalrelia.com.lqd.ui.match.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.dalrelia.com.baselib.dao.DatabaseManager;
import cn.dalrelia.com.baselib.data.match.MatchEventBean;
import cn.dalrelia.com.baselib.entity.MatchStaticInfoEntity;
import cn.dalrelia.com.baselib.repository.StaticInfoRepository;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.lqd.R;

import com.github.skin.supportappcompat.widget.SkinCompatLinearLayout;

public class ScoreListEventLayout extends SkinCompatLinearLayout {
    private String hostLogoUrl;
    private String awayLogoUrl;
    private ScoreListEventView scoreListEventView;
    private ImageView hostLogo;
    private ImageView awayLogo;

    public ScoreListEventLayout(Context context) {
        super(context);
        init();
    }

    public ScoreListEventLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScoreListEventLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout into this view and keeps the three child references that setScoreEvent
     * uses.
     */
    private void init() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.kjg, this);
        hostLogo = view.findViewById(R.id.w7l);
        awayLogo = view.findViewById(R.id.xu);
        scoreListEventView = view.findViewById(R.id.w7u);
    }

    public void setScoreEvent(String hostLogoUrl, String awayLogoUrl, long playId, long matchId, MatchEventBean eventBean) {
        this.hostLogoUrl = hostLogoUrl;
        this.awayLogoUrl = awayLogoUrl;
        scoreListEventView.setScoreEvent(matchId, eventBean);
        // If only one URL is empty, both are still loaded directly, the empty one included.
        if (TextUtils.isEmpty(hostLogoUrl) && TextUtils.isEmpty(awayLogoUrl)) {
            StaticInfoRepository.queryStaticInfo(playId, new DatabaseManager.DatabaseCallback<MatchStaticInfoEntity>() {
                @Override
                public void onSuccess(MatchStaticInfoEntity entry) {
                    // Runs when the lookup completes, and a null entry loads nothing. Otherwise
                    // the stored URLs are replaced by the team logos from the static info before
                    // loading.
                    if (entry != null) {
                        ScoreListEventLayout.this.hostLogoUrl = entry.hostTeamLogo;
                        ScoreListEventLayout.this.awayLogoUrl = entry.guestTeamLogo;
                        ImgLoadUtil.loadImage(getContext(), ScoreListEventLayout.this.hostLogoUrl, hostLogo);
                        ImgLoadUtil.loadImage(getContext(), ScoreListEventLayout.this.awayLogoUrl, awayLogo);
                    }
                }

                // Errors are ignored, so the logos stay as they were.
                @Override
                public void onError(Exception e) {
                }
            });
        } else {
            ImgLoadUtil.loadImage(getContext(), this.hostLogoUrl, hostLogo);
            ImgLoadUtil.loadImage(getContext(), this.awayLogoUrl, awayLogo);

        }
    }
}
