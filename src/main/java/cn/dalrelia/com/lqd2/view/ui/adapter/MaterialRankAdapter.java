/*
 * Each outer row holds a group of ranking entries, shown in a nested RecyclerView driven by
 * MaterialRankDetailAdapter, and at most eight groups are shown. The follow button inside a nested
 * row vibrates and then requires login. It ignores a second tap within one second, then calls
 * attentionAction on the presenter. On success it stores the returned follow state, refreshes that
 * nested row, shows a toast and posts a follow-change event. setParams must be called before any
 * follow tap, because activity and mPresenter are used there. Tapping a nested row opens that
 * user's detail page.
 */
package cn.dalrelia.com.lqd2.view.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.base.user.bean.AttentionResult;
import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.data.bean.FollowState;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.ui.home.utils.NavigateToDetailUtil;
import cn.dalrelia.com.lqd2.model.entity.ProphecyListBean;
import cn.dalrelia.com.lqd2.model.vm.ExpertCelebrityVM2;
import cn.dalrelia.com.manager.VibratorManager;

import com.bfw.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;
import java.util.List;

public class MaterialRankAdapter extends BaseQuickAdapter<List<ProphecyListBean.RankingBean>, BaseViewHolder> {
	/**
	 * Groups beyond the eighth stay in the data but are never shown. For example, 10 groups give 8
	 * rows and 5 groups give 5.
	 */
	public static final int maxCount = 8;

	private Activity activity;
	private ExpertCelebrityVM2 mPresenter;

	public MaterialRankAdapter() {
		super(R.layout.r1, new LinkedList<>());
	}

	@Override
	public int getItemCount() {
		if (getData().isEmpty()) {
			return 0;
		} else if (getData().size() > maxCount) {
			return maxCount;
		} else {
			return getData().size();
		}
	}

	public void setParams(Activity activity, ExpertCelebrityVM2 mPresenter) {
		this.activity = activity;
		this.mPresenter = mPresenter;
	}

	@Override
	protected void convert(BaseViewHolder helper, List<ProphecyListBean.RankingBean> item, int pos) {
		// Only an empty group hides the wd view. A null group falls into the else branch and is
		// shown.
		if (item != null && item.size() == 0) {
			helper.setGone(R.id.wd, false);
		} else {
			helper.setVisible(R.id.wd, true);
		}
		// Positions 0 and 2 share one background and text style, and positions 1 and 3 share the
		// other. Positions from 4 on get no styling here.
		if (pos == 0) {
			helper.getView(R.id.wd).setBackgroundResource(R.drawable.go);
			helper.getView(R.id.l87).setBackgroundResource(R.drawable.lmm);
			((TextView) helper.getView(R.id.kuj)).setTextColor(AppUtils.getColor(R.color.colorPrimary));
			((TextView) helper.getView(R.id.kuj)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kay, 0);

		} else if (pos == 1) {
			helper.getView(R.id.wd).setBackgroundResource(R.drawable.bf);
			helper.getView(R.id.l87).setBackgroundResource(R.drawable.lmd);
			((TextView) helper.getView(R.id.kuj)).setTextColor(AppUtils.getColor(R.color.color_F97062));
			((TextView) helper.getView(R.id.kuj)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ka4, 0);
		} else if (pos == 2) {
			helper.getView(R.id.wd).setBackgroundResource(R.drawable.go);
			helper.getView(R.id.l87).setBackgroundResource(R.drawable.lml);
			((TextView) helper.getView(R.id.kuj)).setTextColor(AppUtils.getColor(R.color.colorPrimary));
			((TextView) helper.getView(R.id.kuj)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kay, 0);
		} else if (pos == 3) {
			helper.getView(R.id.wd).setBackgroundResource(R.drawable.bf);
			helper.getView(R.id.l87).setBackgroundResource(R.drawable.lmu);
			((TextView) helper.getView(R.id.kuj)).setTextColor(AppUtils.getColor(R.color.color_F97062));
			((TextView) helper.getView(R.id.kuj)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ka4, 0);
		}

		// Taps on kuj are reported through this outer adapter's child click listener.
		helper.addOnClickListener(R.id.kuj);
		RecyclerView detailRankRV = helper.getView(R.id.let);
		// Each bind creates a fresh layout manager and detail adapter and hands this group's list
		// to it.
		detailRankRV.setLayoutManager(new LinearLayoutManager(mContext));
		MaterialRankDetailAdapter detailAdapter = new MaterialRankDetailAdapter();
		detailRankRV.setAdapter(detailAdapter);
		detailAdapter.setNewData(item);
		detailAdapter.notifyDataSetChanged();

		detailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			// The listener is recreated on every bind, so the one-second tap limit starts over
			// after the row is rebound.
			private long lastClickTime;

			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
				try {
					ProphecyListBean.RankingBean mItem = (ProphecyListBean.RankingBean) adapter.getData().get(pos);

					if (mItem == null) {
						return;
					}
					// Only the follow button is handled here. Any other child click is ignored.
					if (view.getId() == R.id.l8b) {
						VibratorManager.INSTANCE.vibrate();
						//判断是否登录
						if (LoginManager.isLogin()) {
							// A tap within 1000ms of the last accepted one is dropped, although
							// the vibration has already happened.
							if (System.currentTimeMillis() - lastClickTime < 1000L) {
								return;
							}
							lastClickTime = System.currentTimeMillis();
							onAttentionClick(mItem, pos, detailAdapter);
						} else {
							// Relies on the activity field set by setParams.
							NavigateToDetailUtil.toLogin((Activity) activity);
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Opens the user detail page with mContext cast to Activity and type 3.
				ProphecyListBean.RankingBean mItem = (ProphecyListBean.RankingBean) adapter.getData().get(position);
				if (mItem == null) {
					return;
				}
				//用户详情页
				NavigateToDetailUtil.toUserDetail((Activity) mContext, mItem.userId + "", 3);
			}
		});
	}

	/**
	 * 关注点击
	 */
	private void onAttentionClick(ProphecyListBean.RankingBean itemContent,  int itemPos, MaterialRankDetailAdapter detailAdapter) {

		//判断是否同一人
		int userId = 0;
		// An empty or non-numeric userId leaves 0, so the self check then compares against "0".
		if (!TextUtils.isEmpty(itemContent.userId)) {
			try {
				userId = Integer.parseInt(itemContent.userId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Following oneself is blocked with the mt toast, and no request is sent.
		if (isSelf("" + userId)) {
			ToastUtils.show(AppUtils.getString(R.string.mt));
			return;
		}

		//操作
		boolean isAttention = itemContent.isAttention;
		// The entry's current follow flag is sent together with the parsed id.
		mPresenter.attentionAction(userId, isAttention, new ApiCallback<AttentionResult>() {
			@Override
			public void onSuccess(AttentionResult result) {
				if(result != null) {
					List<ProphecyListBean.RankingBean> list = detailAdapter.getData();
					// The position is checked again, because the nested list may have changed
					// while the request was running.
					if(list.isEmpty() || itemPos >= list.size()) {
						return;
					}
					ProphecyListBean.RankingBean currentBean = list.get(itemPos);
					// The flag is taken from the server's result, not flipped locally.
					currentBean.isAttention = result.isIsAttention();
					//重置UI
					detailAdapter.notifyItemChanged(itemPos);
					//toast
					if (result.isIsAttention()) {
						ToastUtils.show(AppUtils.getString(R.string.m7));
					} else {
						ToastUtils.show(AppUtils.getString(R.string.m6));
					}
					//发送事件
					FollowState.postFollowChangeEvent(currentBean.isAttention, itemContent.userId + "");
				}
			}

			@Override
			public void onFailed(int errorCode, String msg) {
				// An empty failure message is replaced with the jj string before the toast.
				if(TextUtils.isEmpty(msg)) {
					msg = AppUtils.getString(R.string.jj);
				}
				ToastUtils.show(msg);
			}
		});
	}


	/**
	 * 校验是否本人操作
	 *
	 * @return true: 本人, false: 非本人
	 */
	private boolean isSelf(String userId) {
		// Compares the given id with the logged-in user's uid as a string. With no user info the
		// uid is "", which never equals a non-empty id.
		if (TextUtils.isEmpty(userId)) {
			return false;
		}
		UserInfo bean = LoginManager.getUserInfo();
		String id = bean != null && bean.getUid() != null ? bean.getUid() + "" : "";
		return userId.equals(id);
	}
}
