/*
 * Binds one row per message type and wires the taps that open C2CChatActivity, Q&A pages and
 * comment targets. convert fills the unread badge, title, time text and content, attaches the row,
 * title and w3d listeners, and then sets per-type clickability and icon. Row, w3d and w3c handlers
 * also post the item's type on the KEY_USER_MESSAGE_READ LiveEventBus channel when they act, while
 * title taps never post. clickComment reads string keys from the item's map to pick an ARouter
 * destination and its extras.
 */
package cn.dalrelia.com.user.ui.account.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.dalrelia.com.config.zone.ZoneConfig;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.UserMessageListBeen;
import cn.dalrelia.com.user.ui.account.activity.C2CChatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

public class UserMessageNewAdapter extends BaseQuickAdapter<UserMessageListBeen, BaseViewHolder> {

    /**
     * This context is used by every click path in this adapter to start activities and navigate
     * routes.
     */
    private Context context;
    public UserMessageNewAdapter( Context context,@Nullable List<UserMessageListBeen> data) {
        super(R.layout.kn2, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMessageListBeen item, int position) {
        // A count of zero or less hides the badge. The positive branch sets the badge visible
        // explicitly because a recycled row may still have it gone.
        if(item.getUnreadCount() <= 0){
            helper.getView(R.id.w3u).setVisibility(View.GONE);
        }else{
            TextView textView = (TextView) helper.getView(R.id.w3u);
            textView.setText(item.getUnReadNumText());
            textView.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.w3z, item.getTitle());
        helper.setText(R.id.w3m,item.getDifferText());
        helper.setText(R.id.w3l,item.getContent());
        // Listeners are attached before setClickEnableVisible because setOnClickListener makes a
        // view clickable, so the later setClickable calls must decide the final state.
        clickView(helper,item);
        setClickEnableVisible(helper,item);
    }

    /**
     * Each bind replaces the listeners left on a recycled holder, so every handler captures the
     * current item rather than a previous row's.
     */
    private void clickView(BaseViewHolder holder,UserMessageListBeen item){
        clickItemView(holder,item);
        clickTitleView(holder,item);
        clickRightLinear(holder,item);
    }

    private void clickItemView(BaseViewHolder holder,UserMessageListBeen item){
        // Row taps open C2CChatActivity for types 1, 2, 3, 5, 9, 10, 11 and 12, passing the title,
        // type and sender id, and open the recommendation route for types 7 and 8.
        holder.itemView.setOnClickListener(v -> {
            switch (item.getType()){
                case 1:
                case 2:
                case 3:
                case 5:
                case 12:
                    C2CChatActivity.startActivity(context,item.getTitle(),item.getType(),item.senderUserId);
                    LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                    break;
                case 7:
                    ARouter.getInstance().build("/INFORMATION/QAdMultiPlatformRecommendActivity")
                            .navigation(context);
                    LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                    break;
                case 8:
                    ARouter.getInstance().build("/INFORMATION/QAdMultiPlatformRecommendActivity")
                            .navigation(context);
                    LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                    break;
                case 9:
                case 10:
                case 11:
                    C2CChatActivity.startActivity(context,item.getTitle(),item.getType(),item.senderUserId);
                    LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                    break;
                default:
                    // For any other type, the first tap only removes the row's listener; it is
                    // attached again the next time convert binds the row.
                    holder.itemView.setOnClickListener(null);
                    break;
            }
        });
    }

    public void clickTitleView(BaseViewHolder holder,UserMessageListBeen item){
        // Title taps act only for types 2, 4 and 6, opening the Q&A route with the sender id as a
        // string and type 0. They do nothing when ZoneConfig.b() returns false.
        holder.getView(R.id.w3z).setOnClickListener(v -> {
            switch (item.getType()){
                case 2:
                case 4:
                case 6:
                    if(!ZoneConfig.b()){
                        return;
                    }
                    ARouter.getInstance().build("/USER/QaActivity")
                            .withString("userId",String.valueOf(item.senderUserId))
                            .withInt("type",0)
                            .navigation(context);
                    break;
                default:
                    break;
            }

        });
    }

    public void clickRightLinear(BaseViewHolder holder,UserMessageListBeen item){

        // The w3d tap handles type 4 through clickComment, type 6 through the Q&A route and type 2
        // through C2CChatActivity. For type 4 the read event is posted even if clickComment
        // throws, because the exception is caught first.
        holder.getView(R.id.w3d).setOnClickListener(v -> {
            switch (item.getType()){
                case 4:
                    try {
                        clickComment(item);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                    break;
                case 6:
                    // As in the title path, type 6 returns before navigating or posting the read
                    // event when ZoneConfig.b() is false.
                    if(!ZoneConfig.b()){
                        return;
                    }
                    ARouter.getInstance().build("/USER/QaActivity")
                            .withString("userId",String.valueOf(item.senderUserId))
                            .withInt("type",0)
                            .navigation(context);
                    LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                    break;
                case 2:
                    // Type 2 opens C2CChatActivity with the fixed title 点赞列表 rather than the
                    // item's title.
                    C2CChatActivity.startActivity(context,"点赞列表",item.getType(),item.senderUserId);
                    LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Types 2, 4, 6 and any unlisted type pass false, which leaves w3z, w3d and w3c clickable;
     * these are the types the title and w3d handlers act on. Every other type passes true. The
     * icons match SystemMesListAdapter's mapping, with types 7 and 8 using k5r.
     */
    private void setClickEnableVisible(BaseViewHolder holder,UserMessageListBeen item){
        switch (item.getType()){
            case 1:
                setItemEnable(holder,item,true);
                holder.setImageResource(R.id.l5v, R.drawable.k5r);
                break;
            case 2:
                setItemEnable(holder,item,false);
                holder.setImageResource(R.id.l5v, R.drawable.k5u);
                break;
            case 3:
                setItemEnable(holder,item,true);
                holder.setImageResource(R.id.l5v, R.drawable.k5j);
                break;
            case 4:
                setItemEnable(holder,item,false);
                holder.setImageResource(R.id.l5v, R.drawable.k5e);
                break;
            case 5:
                setItemEnable(holder,item,true);
                holder.setImageResource(R.id.l5v, R.drawable.k5c);
                break;
            case 6:
                setItemEnable(holder,item,false);
                holder.setImageResource(R.id.l5v, R.drawable.k5h);
                break;
            case 7:
                setItemEnable(holder,item,true);
                holder.setImageResource(R.id.l5v, R.drawable.k5r);
                break;
            case 8:
                setItemEnable(holder,item,true);
                holder.setImageResource(R.id.l5v, R.drawable.k5r);
                break;
            case 9:
                setItemEnable(holder,item,true);
                holder.setImageResource(R.id.l5v, R.drawable.k7e);
                break;
            case 10:
                setItemEnable(holder,item,true);
                holder.setImageResource(R.id.l5v, R.drawable.k7e);
                break;
            case 11:
                setItemEnable(holder,item,true);
                holder.setImageResource(R.id.l5v, R.drawable.k7e);
                break;
            case 12:
                setItemEnable(holder,item,true);
                holder.setImageResource(R.id.l5v, R.drawable.k5r);
                break;
            default:
                setItemEnable(holder,item,false);
                holder.setImageResource(R.id.l5v, R.drawable.k5r);
                break;
        }
    }

    /**
     * The flag is inverted, so true makes the three views non-clickable. Taps on them are then not
     * consumed there and pass on to the enclosing views, such as the row.
     */
    private void setItemEnable(BaseViewHolder holder,UserMessageListBeen item,boolean isEnabke){
        holder.getView(R.id.w3z).setClickable(!isEnabke);
        holder.getView(R.id.w3d).setClickable(!isEnabke);
        holder.getView(R.id.w3c).setClickable(!isEnabke);
    }

    public void clickComment(UserMessageListBeen item){
        if(item.map == null) {
            return;
        }
        // Dispatches on the map's "type" value. A null value makes the string switch throw
        // NullPointerException, which the catch in clickRightLinear absorbs.
        switch(item.map.get("type") ){
            case "1":
                // A newsType of "1" opens the detail route and "0" the score-dialog route, both
                // through startInformation; any other value opens nothing.
                String type = item.map.get("newsType");
                String newsId = item.map.get("newsId");
                if("1".equals(type)){
                    startInformation("/INFORMATION/InformationDetailActivity", newsId);
                }else if("0".equals(type)){
                    startInformation("/INFORMATION/AppScoreDialogActivity", newsId);
                }
                break;
            case "2":
                String topicId = item.map.get("mainPostId");
                // Opens the play detail with the main post id as topicId and isToFirst set to
                // true.
                ARouter.getInstance().build("/INFORMATION/PlayDetailActivity")
                        .withString("topicId", topicId)
                        .withBoolean("isToFirst",true)
                        .navigation(context);
                break;
            case "3":
                try {
                    String commentId = item.map.get("commentId");
                    String mainComentId = item.map.get("mainCommentId");
                    String newIdInfor = item.map.get("newsId");
                    String newsTypeInfo = item.map.get("newsType");
                    // Both comment ids are parsed with Integer.valueOf, so a missing or
                    // non-numeric value throws, is logged by the catch, and nothing opens.
                    // COMMENT_TYPE is always 1.
                    ARouter.getInstance().build("/INFORMATION/InputVerifyCodeActivity")
                            .withInt("MAIN_COMMENT_ID", Integer.valueOf(commentId))
                            .withInt("COMMENT_ID", Integer.valueOf(mainComentId))
                            .withInt("COMMENT_TYPE", 1)
                            .withString("NEWS_ID", newIdInfor)
                            .withString("COMMENT_NEWS_TYPE", newsTypeInfo)
                            .navigation(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "4":
                String tipcId1 = item.map.get("mainPostId");
                String tipcId2 = item.map.get("postId");
                // Inside this branch the map's "type" is "4", so TOPIC_TYPE is always 4. A missing
                // or non-numeric post id throws before navigation and is only logged.
                String liveTtype = item.map.get("type");
                try {
                    ARouter.getInstance().build("/INFORMATION/PreLiveSettingsActivity")
                            .withInt("MAIN_TOPIC_ID", Integer.valueOf(tipcId2))
                            .withInt("TOPIC_ID", Integer.valueOf(tipcId1))
                            .withInt("TOPIC_TYPE", Integer.valueOf(liveTtype))
                            .navigation(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }

    public void clickDianZan(BaseViewHolder holder,UserMessageListBeen item){
        // Attaches to w3c a handler that, for type 2 only, opens C2CChatActivity with the fixed
        // title and posts the read event.
        holder.getView(R.id.w3c).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.getType() == 2){
                    C2CChatActivity.startActivity(context,"点赞列表",item.getType(),item.senderUserId);
                    LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                }

            }
        });

    }

    /**
     * 按路由启动资讯页面
     * @param newsId
     */
    protected void startInformation(String route,String newsId) {
        // Every information page receives NEWS_TYPE true and IS_REVIEW "2" alongside the given
        // news id, whichever route is passed.
        ARouter.getInstance().build(route)
                .withString("NEWS_ID", newsId)
                .withBoolean("NEWS_TYPE", true)
                .withString("IS_REVIEW", "2")
                .navigation(context);
    }

}
