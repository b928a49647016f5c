/*
 * Shows one paged list chosen by the type argument and drives it through a CollectionVM built for
 * this fragment. load calls the query for type and bindEvent observes the matching LiveData, so
 * the two switches must agree. onPage applies each result using the page counter: loadMoreData
 * raises it before asking, and onPage lowers it again when a further page fails. One adapter holds
 * mixed ArticleBean, CommunityPost and MicroVideo rows, and clicks branch on each row's runtime
 * class. Removing a favourite drops the row locally as soon as the view model is asked, without
 * waiting for an answer.
 */
package cn.dalrelia.com.user.ui.account.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cn.dalrelia.com.common.base.BaseRcvFragment;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.lqd1.data.ArticleBean;
import cn.dalrelia.com.lqd1.data.CommunityPost;
import cn.dalrelia.com.lqd1.ui.home.utils.NavigateToDetailUtil;
import cn.dalrelia.com.micro_video.bean.MicroVideo;
import cn.dalrelia.com.micro_video.util.MicroVideoParams;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.ui.account.activity.vm.CollectionVM;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rxhttp.wrapper.entity.PageList;

/**
 * One tab of PrivacyMessageSettingsActivity, paged through CollectionVM by type: 1 favourite
 * articles, 2 favourite posts, 3 micro videos, 4 articles read, 5 posts browsed. A row opens its
 * article, post or video; on the favourites tabs (1 to 3) its button removes it from them.
 */
public class UserCollectionFrament extends BaseRcvFragment {

    /**
     * 1 to 5 as in the class comment; defaults to 1 when the key is missing. Any value other than
     * 1 to 4 falls to the posts-browsed branch in both switches.
     */
    private int type;
    /**
     * Sent with every query and to the micro video screen; 0 when the argument is absent.
     */
    private long userId;
    /**
     * Page being requested or last applied. It starts at 1, and it is the only thing onPage uses
     * to tell a first page from a further one.
     */
    private int page = 1;
    private CollectionVM vm;
    private CollectionAdapter collectionAdapter;

    public static UserCollectionFrament newInstance(int type, long userId) {
        UserCollectionFrament fragment = new UserCollectionFrament();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getArguments() != null) {
            type = getArguments().getInt("type", 1);
            userId = getArguments().getLong("userId");
        }
    }

    @Override
    protected void initVM() {
        // A custom factory is needed because CollectionVM also takes this fragment and its child
        // FragmentManager besides the Application. ViewModelProvider keeps one instance per
        // fragment, so create runs only when none exists yet.
        vm = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new CollectionVM(requireActivity().getApplication(), UserCollectionFrament.this, getChildFragmentManager());
            }
        }).get(CollectionVM.class);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Types 1 to 3 are favourites and show the remove button; the history tabs do not.
        collectionAdapter = new CollectionAdapter(type <= 3);
        return collectionAdapter;
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Must match the branches in load, or results would arrive on LiveData nobody observes.
        switch (type) {
            case 1: vm.news.observe(this, this::onPage); break;
            case 2: vm.post.observe(this, this::onPage); break;
            case 3: vm.microVideo.observe(this, this::onPage); break;
            case 4: vm.recordNews.observe(this, this::onPage); break;
            default: vm.recordPost.observe(this, this::onPage); break;
        }
    }

    /**
     * Example: if vm.pagesize is 20 and page 2 brings 7 rows, they are appended and paging ends.
     * If page 1 brings a null list, the rows are cleared, paging ends and the empty page shows.
     */
    private void onPage(LiveDataResult<? extends PageList<?>> result) {
        onDataLoadComplete();
        if (!result.isSuccess()) {
            if (page == 1) {
                showPageError(result.getMessage());
            } else {
                // Undoes loadMoreData's increment, so the next load-more asks for the same page
                // again.
                page--;
                showToastMsgShort(result.getMessage());
            }
            return;
        }
        List<?> list = result.getData() == null ? null : result.getData().getList();
        if (page == 1) {
            getSmartRefreshLayout().resetNoMoreData();
            // The copy gives the adapter a list of Object that it can change, which remove below
            // relies on; a null list becomes empty.
            collectionAdapter.setNewData(list == null ? new ArrayList<>() : new ArrayList<>(list));
        } else if (list != null) {
            collectionAdapter.addData(new ArrayList<>(list));
        }
        // A missing or short page means there is nothing after it.
        if (list == null || list.size() < vm.pagesize) {
            getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
        }
        // Checked after first and further pages alike, so a tab that ends up with no rows shows
        // the empty page.
        if (collectionAdapter.getData().isEmpty()) {
            showPageEmpty(getString(R.string.vh));
        }
    }

    @Override
    protected void refreshData() {
        page = 1;
        load();
    }

    @Override
    protected void loadMoreData() {
        // page moves before the request; onPage moves it back if the request fails.
        page++;
        load();
    }

    private void load() {
        switch (type) {
            case 1: vm.queryNews(page, userId); break;
            case 2: vm.querySpace(page, userId); break;
            case 3: vm.queryMicroVideo(page, userId); break;
            case 4: vm.queryNewsRecord(page, userId); break;
            default: vm.queryPostRecord(page, userId); break;
        }
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Routing depends on the row's class, not on the tab's type.
        Object item = collectionAdapter.getData().get(position);
        if (item instanceof ArticleBean) {
            NavigateToDetailUtil.toNewsDetail(getActivity(), ((ArticleBean) item).getId(), ((ArticleBean) item).getMediaType() == 1);
        } else if (item instanceof CommunityPost) {
            ARouter.getInstance().build("/INFORMATION/PlayDetailActivity")
                    .withString("topicId", ((CommunityPost) item).getId())
                    .navigation(getActivity());
        } else if (item instanceof MicroVideo) {
            HashMap<String, String> params = new HashMap<>();
            // The video screen gets the list owner's id and the tapped row index as strings, not
            // the video's own id.
            params.put(MicroVideoParams.KEY_USER_ID, String.valueOf(userId));
            params.put(MicroVideoParams.KEY_POSITION, String.valueOf(position));
            ARouter.getInstance().build("/INFORMATION/UserVedioDetail")
                    .withSerializable("params", params)
                    .navigation(getActivity());
        }
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() != R.id.userlists_collection_remove) {
            return;
        }
        Object item = collectionAdapter.getData().get(position);
        // Any row that is neither an article nor a post is cast to MicroVideo.
        String id = item instanceof ArticleBean ? String.valueOf(((ArticleBean) item).getId())
                : item instanceof CommunityPost ? ((CommunityPost) item).getId() : ((MicroVideo) item).getId();
        // The view model gets the tab's type with the id; the row is removed right away rather
        // than after a server reply.
        vm.removeConcerns(id, type);
        collectionAdapter.remove(position);
        showToastMsgShort(getString(R.string.userlists_uncollected));
        if (collectionAdapter.getData().isEmpty()) {
            showPageEmpty(getString(R.string.vh));
        }
    }

    /** Rows of articles, posts or micro videos: title and author; removable on favourites tabs. */
    private static class CollectionAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

        /**
         * Fixed for the adapter's life, since each adapter serves a single tab.
         */
        private final boolean removable;

        CollectionAdapter(boolean removable) {
            super(R.layout.userlists_item_collection, new ArrayList<>());
            this.removable = removable;
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item, int position) {
            if (item instanceof ArticleBean) {
                helper.setText(R.id.userlists_collection_title, ((ArticleBean) item).getTitle());
                helper.setText(R.id.userlists_collection_info, ((ArticleBean) item).getNickName());
            } else if (item instanceof CommunityPost) {
                helper.setText(R.id.userlists_collection_title, ((CommunityPost) item).getContent());
                helper.setText(R.id.userlists_collection_info, ((CommunityPost) item).getNickname());
            } else if (item instanceof MicroVideo) {
                helper.setText(R.id.userlists_collection_title, ((MicroVideo) item).getTitle());
                helper.setText(R.id.userlists_collection_info, ((MicroVideo) item).getUser().getNickname());
            }
            // Gone, not just disabled, on history tabs. Registering the click on every row lets
            // onItemChildClick receive it whenever it is shown.
            helper.setVisibleGone(R.id.userlists_collection_remove, removable);
            helper.addOnClickListener(R.id.userlists_collection_remove);
        }
    }
}
